// Stand-in for the ads SDK's AdapterStatus (one mediation adapter's state); no adapters exist here.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
}

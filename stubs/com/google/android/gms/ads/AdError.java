// Stand-in for the ads SDK's AdError (code, message, domain; nothing reads them here).
package com.google.android.gms.ads;

public class AdError {
    public AdError(int code, String message, String domain) {
    }
}

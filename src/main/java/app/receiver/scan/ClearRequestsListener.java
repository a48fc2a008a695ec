/*
 * Receives the result of clearing Wi-Fi Direct service requests and only logs it under the
 * wifiDirect tag; the failure reason code is ignored.
 */
package app.receiver.scan;

import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

public final class ClearRequestsListener implements WifiP2pManager.ActionListener {
    @Override
    public void onSuccess() {
        Log.i("wifiDirect", "onSuccess: clearServiceRequests successful ");
    }

    @Override
    public void onFailure(int i) {
        Log.i("wifiDirect", "onSuccess: clearServiceRequests successful nottt ");
    }
}

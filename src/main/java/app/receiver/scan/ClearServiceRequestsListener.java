/*
 * Receives the result of a Wi-Fi P2P clearServiceRequests call and only writes a log line under
 * the "wifiDirect" tag. The failure reason code is dropped, and nothing is retried.
 */
package app.receiver.scan;

import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

public final class ClearServiceRequestsListener implements WifiP2pManager.ActionListener {
    @Override // android.net.wifi.p2p.WifiP2pManager.ActionListener
    public void onFailure(int reason) {
        Log.i("wifiDirect", "onSuccess: clearServiceRequests successful nottt ");
    }

    @Override // android.net.wifi.p2p.WifiP2pManager.ActionListener
    public void onSuccess() {
        Log.i("wifiDirect", "onSuccess: clearServiceRequests successful ");
    }
}

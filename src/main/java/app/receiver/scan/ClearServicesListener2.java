/*
 * Handles the asynchronous result of a Wi-Fi P2P clearLocalServices call by logging one of two
 * fixed messages under "wifiDirect". No state changes, and the failure reason is ignored.
 */
package app.receiver.scan;

import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

public final class ClearServicesListener2 implements WifiP2pManager.ActionListener {
    @Override // android.net.wifi.p2p.WifiP2pManager.ActionListener
    public void onFailure(int reason) {
        Log.i("wifiDirect", "onSuccess: clearLocalServices successful not ");
    }

    @Override // android.net.wifi.p2p.WifiP2pManager.ActionListener
    public void onSuccess() {
        Log.i("wifiDirect", "onSuccess: clearLocalServices successful ");
    }
}

/*
 * Receives the result of clearing Wi-Fi Direct local services and only logs it under the
 * wifiDirect tag; the failure reason code is ignored.
 */
package app.receiver.scan;

import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

public final class ClearServicesListener implements WifiP2pManager.ActionListener {
    @Override
    public void onSuccess() {
        Log.i("wifiDirect", "onSuccess: clearLocalServices successful ");
    }

    @Override
    public void onFailure(int i) {
        Log.i("wifiDirect", "onSuccess: clearLocalServices successful not ");
    }
}

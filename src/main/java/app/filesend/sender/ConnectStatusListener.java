/*
 * Result callback for a Wi-Fi Direct connect request; both outcomes only log a line under the
 * wifiDirect tag.
 */
package app.filesend.sender;

import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

public final class ConnectStatusListener implements WifiP2pManager.ActionListener {

    public ConnectStatusListener() {

    }

    public void onSuccess() {
        Log.i("wifiDirect", "onSuccess: connect successful ");
    }

    public void onFailure(int reason) {
        Log.i("wifiDirect", "onSuccess: connect failure ");
    }
}

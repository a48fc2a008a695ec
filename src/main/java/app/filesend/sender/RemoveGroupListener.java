/*
 * Result callback for a Wi-Fi Direct removeGroup request; success is logged, and a failure is
 * logged with its numeric reason code under the wifiDirect tag.
 */
package app.filesend.sender;

import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

public final class RemoveGroupListener implements WifiP2pManager.ActionListener {
    public RemoveGroupListener() {

    }

    public void onSuccess() {
        Log.i("wifiDirect", "removeGroup onSuccess doneee -");
    }

    public void onFailure(int reason) {
        Log.i("wifiDirect", "removeGroup onFailure donee -" + reason);
    }
}

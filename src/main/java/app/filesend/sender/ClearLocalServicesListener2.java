/*
 * Logs at info level, under the wifiDirect tag, whether a clearLocalServices request succeeded or
 * failed; nothing else reacts to the result.
 */
package app.filesend.sender;

import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

public final class ClearLocalServicesListener2 implements WifiP2pManager.ActionListener {
    @Override
    public void onSuccess() {
        Log.i("wifiDirect", "onSuccess: clearLocalServices successful ");
    }

    @Override
    public void onFailure(int i) {
        Log.i("wifiDirect", "onSuccess: clearLocalServices successful not ");
    }
}

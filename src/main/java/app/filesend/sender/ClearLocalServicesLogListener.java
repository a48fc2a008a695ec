/*
 * Result callback for a Wi-Fi Direct clearLocalServices request; success and failure each only
 * write a line to the log under the wifiDirect tag.
 */
package app.filesend.sender;

import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

public final class ClearLocalServicesLogListener implements WifiP2pManager.ActionListener {
    public ClearLocalServicesLogListener() {

    }

    public void onSuccess() {
        Log.i("wifiDirect", "onSuccess: clearLocalServices successful ");
    }

    public void onFailure(int reason) {
        Log.i("wifiDirect", "onSuccess: clearLocalServices successful not ");
    }
}

/*
 * Result callback for a Wi-Fi Direct clearServiceRequests request; success and failure each only
 * write a line to the log under the wifiDirect tag.
 */
package app.filesend.sender;

import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

public final class ClearServiceRequestsListener implements WifiP2pManager.ActionListener {
    public ClearServiceRequestsListener() {

    }

    public void onSuccess() {
        Log.i("wifiDirect", "onSuccess: clearServiceRequests successful ");
    }

    public void onFailure(int reason) {
        Log.i("wifiDirect", "onSuccess: clearServiceRequests successful nottt ");
    }
}

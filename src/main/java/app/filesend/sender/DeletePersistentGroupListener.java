/*
 * Result callback for deleting a persistent Wi-Fi Direct group; both outcomes are logged at error
 * level, and a failure also logs its numeric reason code.
 */
package app.filesend.sender;

import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

public final class DeletePersistentGroupListener implements WifiP2pManager.ActionListener {
    public DeletePersistentGroupListener() {

    }

    public void onSuccess() {
        Log.e("persistantGroup", "deletePersistentGroup onSuccess");
    }

    public void onFailure(int reason) {
        Log.e("persistantGroup", "deletePersistentGroup failure: " + reason);
    }
}

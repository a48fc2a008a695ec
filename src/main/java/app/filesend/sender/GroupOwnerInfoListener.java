package app.filesend.sender;

import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;

/**
 * Same owner/client split as WifiDirectReceiver.onConnectionInfoAvailable, but the activity is
 * held strongly, so there are no null checks.
 */
public final class GroupOwnerInfoListener implements WifiP2pManager.ConnectionInfoListener {
    public final SolScanActivity activity;

    public GroupOwnerInfoListener(SolScanActivity solScanActivity) {
        activity = solScanActivity;
    }

    public final void onConnectionInfoAvailable(WifiP2pInfo wifiP2pInfo) {
        activity.wifiP2pInfo = wifiP2pInfo;
        // Only a formed group owned by this device prepares and starts the owner side. Any other
        // formed group connects to the owner address as a client.
        if (wifiP2pInfo.groupFormed && wifiP2pInfo.isGroupOwner) {
            Log.i("wifiDirect", "onSuccess: group owner 22222 alreadyyyy");
            activity.prepareGroupOwner();
            activity.startGroupOwner();
        } else if (wifiP2pInfo.groupFormed) {
            Log.i("wifiDirect", "onSuccess: clienttt 22222 alreadyyyy");
            String hostAddress = wifiP2pInfo.groupOwnerAddress.getHostAddress();
            activity.connectToGroupOwner(hostAddress);
        }
    }
}

/*
 * Removes an existing Wi-Fi P2P group when group info reports one, using the scan activity's
 * manager and channel. A null group means there is nothing to remove, a missing manager or channel
 * skips the call, and the result goes to RemoveGroupListener.
 */
package app.receiver.scan;

import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pManager;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solReceiverMod.SolReceiverScan;

public final class GroupInfoListener implements WifiP2pManager.GroupInfoListener {
    public final SolReceiverScan scanActivity;

    public GroupInfoListener(SolReceiverScan scanActivity) {
        this.scanActivity = scanActivity;
    }

    @Override
    public final void onGroupInfoAvailable(WifiP2pGroup wifiP2pGroup) {
        if (wifiP2pGroup != null) {
            WifiP2pManager manager = scanActivity.wifiP2pManager;
            if (manager != null) {
                WifiP2pManager.Channel channel = scanActivity.channel;
                if (channel != null) {
                    manager.removeGroup(channel, new RemoveGroupListener());
                }
            }
        }
    }
}

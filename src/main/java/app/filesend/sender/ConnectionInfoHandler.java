package app.filesend.sender;

import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Picks the socket role from the Wi-Fi Direct connection info.
 */
public final class ConnectionInfoHandler implements WifiP2pManager.ConnectionInfoListener {
    public final SolScanActivity activity;

    @Override
    public final void onConnectionInfoAvailable(WifiP2pInfo wifiP2pInfo) {
        SolScanActivity activity = this.activity;
        boolean pending = SolScanActivity.completionPending;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Stored before branching so it is set on both paths.
        activity.wifiP2pInfo = wifiP2pInfo;
        // With no group formed yet there is no owner address, so wait for a later callback.
        if (!wifiP2pInfo.groupFormed) {
            return;
        }
        // Only a formed group with this device as owner starts the server; otherwise
        // this device takes the client path to groupOwnerAddress.
        if (!wifiP2pInfo.isGroupOwner) {
            Log.i("wifiDirect", "onSuccess: clienttt outtt of 1111 22222 alreadyyyy");
            String hostAddress = wifiP2pInfo.groupOwnerAddress.getHostAddress();
            Intrinsics.checkNotNullExpressionValue(hostAddress, "info.groupOwnerAddress.hostAddress");
            activity.connectToGroupOwner(hostAddress);
            return;
        }
        Log.i("wifiDirect", "onSuccess: group owner outtt of 1111 22222 alreadyyyy");
        // The server is started before onGroupOwnerReady is called.
        activity.prepareGroupOwner();
        activity.startGroupOwner();
    }

    public ConnectionInfoHandler(SolScanActivity activity) {
        this.activity = activity;
    }
}

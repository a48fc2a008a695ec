/*
 * Receives the Wi-Fi Direct group reported by WifiP2pManager and stores it in wifiP2pGroup on the
 * scan screen that the receiver's activityRef holds weakly, where later code on that screen can
 * read it; if that screen has already been collected, the group is dropped.
 */
package app.filesend.sender;

import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pManager;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;

import kotlin.jvm.internal.Intrinsics;

public final class P2pGroupInfoListener implements WifiP2pManager.GroupInfoListener {
    public final WifiDirectReceiver holder;

    public P2pGroupInfoListener(WifiDirectReceiver wifiDirectReceiver) {
        this.holder = wifiDirectReceiver;
    }

    @Override // android.net.wifi.p2p.WifiP2pManager.GroupInfoListener
    public final void onGroupInfoAvailable(WifiP2pGroup group) {
        Intrinsics.checkNotNullParameter(this.holder, "this$0");
        SolScanActivity scanActivity = this.holder.activityRef.get();
        if (scanActivity != null) {
            scanActivity.wifiP2pGroup = group;
        }
    }
}

/*
 * Receives the Wi-Fi Direct group details that WifiP2pManager delivers asynchronously. It stores
 * them in SolScanActivity's wifiP2pGroup field so the activity's other code can read them later.
 */
package app.filesend.sender;

import kotlin.jvm.internal.Intrinsics;

import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pManager;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;


public final class WifiGroupInfoListener implements WifiP2pManager.GroupInfoListener {

    public final SolScanActivity activity;

    public WifiGroupInfoListener(SolScanActivity activity) {
        this.activity = activity;
    }

    @Override // android.net.wifi.p2p.WifiP2pManager.GroupInfoListener
    public final void onGroupInfoAvailable(WifiP2pGroup wifiP2pGroup) {
        SolScanActivity activity = this.activity;
        boolean scanFlag = SolScanActivity.scanFlag;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The platform can pass null when no group exists, and that null replaces any group stored
        // earlier.
        activity.wifiP2pGroup = wifiP2pGroup;
    }
}

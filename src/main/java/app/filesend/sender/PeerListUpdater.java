/*
 * Mirrors each Wi-Fi Direct peer discovery result into the shared SolScanActivity.peers list and
 * shows one name row per peer, up to four rows. The first four peers, in list order, fill
 * userOneName through userFourName. That is the order ConnectPeerClickListener relies on when it
 * picks peers[1]. While retrySendButton is visible the rows are left unchanged and the list is
 * emptied instead. Any exception is swallowed without a log.
 */
package app.filesend.sender;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

public final class PeerListUpdater implements WifiP2pManager.PeerListListener {
    public final SolScanActivity activity;

    @Override
    public final void onPeersAvailable(WifiP2pDeviceList wifiP2pDeviceList) {
        SolScanActivity activity = this.activity;
        boolean pending = SolScanActivity.completionPending;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            Collection<WifiP2pDevice> deviceList = wifiP2pDeviceList.getDeviceList();
            // peers is rebuilt only when equals reports a difference; clear then addAll keeps the
            // same list object, which other classes read through activity.peers.
            if (!Intrinsics.areEqual((Object) deviceList, (Object) activity.peers)) {
                Log.i("wifiDirect", "onSuccess: peer cleared ");
                activity.peers.clear();
                activity.peers.addAll(deviceList);
            }
            // An empty result hides all four rows; peers is already empty here, so nothing needs
            // clearing.
            if (activity.peers.isEmpty()) {
                Log.i("wifiDirect", "onSuccess: peer list nulll ");
                ((LinearLayout) activity.findViewById(R.id.userOneLin)).setVisibility(View.GONE);
                ((LinearLayout) activity.findViewById(R.id.userTwoLin)).setVisibility(View.GONE);
                ((LinearLayout) activity.findViewById(R.id.userThreeLin)).setVisibility(View.GONE);
                ((LinearLayout) activity.findViewById(R.id.userFourLin)).setVisibility(View.GONE);
            } else if (!activity.peers.isEmpty()) {
                // Five or more peers still show only four rows: with 6 peers, rows one to four get
                // peers[0] to peers[3], and peers[4] and peers[5] are not shown.
                if (activity.peers.size() >= 4) {
                    // Every count branch repeats this check. When the retry button is showing, no
                    // row changes and control falls through, past the else chain, to the clear at
                    // the end.
                    if (!((ImageView) activity.findViewById(R.id.retrySendButton)).isShown()) {
                        ((LinearLayout) activity.findViewById(R.id.userOneLin)).setVisibility(View.VISIBLE);
                        ((LinearLayout) activity.findViewById(R.id.userTwoLin)).setVisibility(View.VISIBLE);
                        ((LinearLayout) activity.findViewById(R.id.userThreeLin)).setVisibility(View.VISIBLE);
                        ((LinearLayout) activity.findViewById(R.id.userFourLin)).setVisibility(View.VISIBLE);
                        ((TextView) activity.findViewById(R.id.userOneName)).setText(activity.peers.get(0).deviceName);
                        ((TextView) activity.findViewById(R.id.userTwoName)).setText(activity.peers.get(1).deviceName);
                        ((TextView) activity.findViewById(R.id.userThreeName)).setText(activity.peers.get(2).deviceName);
                        ((TextView) activity.findViewById(R.id.userFourName)).setText(activity.peers.get(3).deviceName);
                        return;
                    }
                } else if (activity.peers.size() == 3) {
                    // Three peers fill rows one to three; row four is hidden so a name from an
                    // earlier four-peer result does not stay on screen.
                    if (!((ImageView) activity.findViewById(R.id.retrySendButton)).isShown()) {
                        ((LinearLayout) activity.findViewById(R.id.userOneLin)).setVisibility(View.VISIBLE);
                        ((LinearLayout) activity.findViewById(R.id.userTwoLin)).setVisibility(View.VISIBLE);
                        ((LinearLayout) activity.findViewById(R.id.userThreeLin)).setVisibility(View.VISIBLE);
                        ((LinearLayout) activity.findViewById(R.id.userFourLin)).setVisibility(View.GONE);
                        ((TextView) activity.findViewById(R.id.userOneName)).setText(activity.peers.get(0).deviceName);
                        ((TextView) activity.findViewById(R.id.userTwoName)).setText(activity.peers.get(1).deviceName);
                        ((TextView) activity.findViewById(R.id.userThreeName)).setText(activity.peers.get(2).deviceName);
                        return;
                    }
                } else if (activity.peers.size() == 2) {
                    if (!((ImageView) activity.findViewById(R.id.retrySendButton)).isShown()) {
                        ((LinearLayout) activity.findViewById(R.id.userOneLin)).setVisibility(View.VISIBLE);
                        ((LinearLayout) activity.findViewById(R.id.userTwoLin)).setVisibility(View.VISIBLE);
                        ((LinearLayout) activity.findViewById(R.id.userThreeLin)).setVisibility(View.GONE);
                        ((LinearLayout) activity.findViewById(R.id.userFourLin)).setVisibility(View.GONE);
                        ((TextView) activity.findViewById(R.id.userOneName)).setText(activity.peers.get(0).deviceName);
                        ((TextView) activity.findViewById(R.id.userTwoName)).setText(activity.peers.get(1).deviceName);
                        return;
                    } else {
                        // Only the two-peer and one-peer branches log when the retry view blocks
                        // them; the three- and four-or-more branches fall through silently.
                        Log.i("wifiDirect", "onSuccess: peer list 0000000 222 ");
                    }
                } else if (!((ImageView) activity.findViewById(R.id.retrySendButton)).isShown()) {
                    ((LinearLayout) activity.findViewById(R.id.userOneLin)).setVisibility(View.VISIBLE);
                    ((LinearLayout) activity.findViewById(R.id.userTwoLin)).setVisibility(View.GONE);
                    ((LinearLayout) activity.findViewById(R.id.userThreeLin)).setVisibility(View.GONE);
                    ((LinearLayout) activity.findViewById(R.id.userFourLin)).setVisibility(View.GONE);
                    ((TextView) activity.findViewById(R.id.userOneName)).setText(activity.peers.get(0).deviceName);
                    // One peer: only row one stays visible, since the size checks above have ruled
                    // out zero, two, three and four or more.
                    return;
                } else {
                    Log.i("wifiDirect", "onSuccess: peer list 0000000 ");
                }
                // The retry button is showing, so the found peers are dropped
                activity.peers.clear();
            }
        } catch (Exception unused) {
        }
    }

    public PeerListUpdater(SolScanActivity activity) {
        this.activity = activity;
    }
}

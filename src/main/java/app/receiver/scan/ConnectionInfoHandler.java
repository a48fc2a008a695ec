/*
 * Handles the Wi-Fi P2P connection info that the broadcast receiver requests when the network
 * reports connected. It stores the info on the scan activity, and when a group has formed with
 * this device as group owner, it starts the file receiver with the activity as context and
 * callback and with its directory. It then switches the visible panel unless the activity is
 * finishing. When this device is a client, it only logs the owner address. The activity is reached
 * through the receiver's weak reference, so any read can give null once it has been collected.
 */
package app.receiver.scan;

import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solReceiverMod.SolReceiverScan;

import app.share.receive.FileReceiver;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionInfoHandler implements WifiP2pManager.ConnectionInfoListener {
    public final WifiDirectReceiver receiver;

    public ConnectionInfoHandler(WifiDirectReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onConnectionInfoAvailable(WifiP2pInfo wifiP2pInfo) {
        SolReceiverScan scan = receiver.scanRef.get();
        if (scan != null) {
            scan.p2pInfo = wifiP2pInfo;
        }
        // With no group formed yet there is no owner address, so wait for a later callback.
        if (!wifiP2pInfo.groupFormed) {
            return;
        }

        boolean isGroupOwner = wifiP2pInfo.isGroupOwner;
        String hostAddress = wifiP2pInfo.groupOwnerAddress.getHostAddress();
        if (isGroupOwner) {
            Log.i("wifiDirect", Intrinsics.stringPlus("onSuccess: group ownerrrrr client side ", hostAddress));
            SolReceiverScan ownerScan = receiver.scanRef.get();
            RelativeLayout listLayout = null;
            if (ownerScan != null) {
                FileReceiver dataReceiver = ownerScan.fileReceiver;
                // An unset fileReceiver throws an uninitialized-property exception naming
                // solDataReceiverClass, and the panel switch below is then never reached.
                if (dataReceiver == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("solDataReceiverClass");
                    throw null;
                }

                // The weak reference is read again for each argument, and checkNotNull throws if
                // the activity was collected between reads.
                SolReceiverScan contextScan = receiver.scanRef.get();
                Intrinsics.checkNotNull(contextScan);
                SolReceiverScan directoryScan = receiver.scanRef.get();
                Intrinsics.checkNotNull(directoryScan);
                String directory = directoryScan.teldaLixDirectory;
                SolReceiverScan callbackScan = receiver.scanRef.get();
                Intrinsics.checkNotNull(callbackScan);
                dataReceiver.startReceiver(contextScan, directory, callbackScan);
            }

            SolReceiverScan currentScan = receiver.scanRef.get();
            Boolean finishing;
            // finishing stays null when the activity is gone, and checkNotNull then throws, so the
            // panel switch runs only for a live activity that is not finishing.
            if (currentScan == null) {
                finishing = null;
            } else {
                finishing = currentScan.isFinishing();
            }

            Intrinsics.checkNotNull(finishing);
            if (!finishing) {
                SolReceiverScan topScan = receiver.scanRef.get();
                RelativeLayout topLayout;
                if (topScan == null) {
                    topLayout = null;
                } else {
                    topLayout = (RelativeLayout) topScan.findViewById(R.id.receiverTopRel);
                }

                // receiverTopRel is hidden and receiverListShow is shown; either view may be
                // absent, and it is then skipped.
                if (topLayout != null) {
                    topLayout.setVisibility(View.GONE);
                }

                SolReceiverScan listScan = receiver.scanRef.get();
                if (listScan != null) {
                    listLayout = (RelativeLayout) listScan.findViewById(R.id.receiverListShow);
                }

                if (listLayout != null) {
                    listLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // On the client side only the owner address is logged; no receiver is started and the
            // panels stay as they are.
            Log.i("wifiDirect", Intrinsics.stringPlus("onSuccess: clientt nottttt owner client side ", hostAddress));
        }
    }
}

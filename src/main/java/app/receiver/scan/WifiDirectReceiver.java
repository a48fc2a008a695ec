/*
 * Listens to Wi-Fi P2P broadcasts on behalf of the scan activity. State and device changes are
 * only logged, and peer changes are ignored. A connection change to a connected network requests
 * connection info for ConnectionInfoHandler. Discovery changes set or clear the activity's
 * discoveryStopped flag, which the back and close handlers check before finishing. The activity is
 * held through a weak reference, and updates are skipped once it is gone.
 */
package app.receiver.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Parcelable;
import android.util.Log;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solReceiverMod.SolReceiverScan;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class WifiDirectReceiver extends BroadcastReceiver {
    public WifiP2pManager.Channel channel;
    public WifiP2pManager wifiManager;
    /**
     * ConnectionInfoHandler reads the activity through this reference too; get() returns null once
     * the activity has been collected.
     */
    public WeakReference<SolReceiverScan> scanRef;

    public WifiDirectReceiver(WifiP2pManager manager, WifiP2pManager.Channel channel, SolReceiverScan senderActivity) {
        super();
        Intrinsics.checkNotNullParameter(senderActivity, "senderActivity");

        this.wifiManager = manager;
        this.channel = channel;
        this.scanRef = new WeakReference(senderActivity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String action = intent.getAction();
        String message;
        if (Intrinsics.areEqual("android.net.wifi.p2p.STATE_CHANGED", action)) {
            // A wifi_p2p_state of 2 counts as enabled; a missing extra gives -1 and so logs
            // disabled.
            if (intent.getIntExtra("wifi_p2p_state", -1) == 2) {
                message = "onSuccess: wifi direct enabled ";
            } else {
                message = "onSuccess: wifi direct disabled ";
            }

            Log.i("wifiDirect", message);
        } else {
            if (Intrinsics.areEqual("android.net.wifi.p2p.PEERS_CHANGED", action)) {
                return;
            }

            if (Intrinsics.areEqual("android.net.wifi.p2p.CONNECTION_STATE_CHANGE", action)) {
                Log.i("wifiDirect", "onSuccess: wifi p2p connection state changed ");
                // Without a manager no connection info can be requested, so the event ends after
                // logging.
                if (this.wifiManager == null) {
                    return;
                }

                Parcelable networkExtra = intent.getParcelableExtra("networkInfo");
                if (networkExtra != null) {
                    NetworkInfo networkInfo = (NetworkInfo) networkExtra;
                    // Info is requested only when the network reports connected; a disconnect
                    // leaves the activity's stored p2pInfo unchanged.
                    if (networkInfo.isConnected()) {
                        WifiP2pManager manager = this.wifiManager;
                        if (manager == null) {
                            return;
                        }

                        manager.requestConnectionInfo(this.channel, (WifiP2pManager.ConnectionInfoListener) (new ConnectionInfoHandler(this)));
                    }
                }
            } else {
                if (Intrinsics.areEqual("android.net.wifi.p2p.THIS_DEVICE_CHANGED", action)) {
                    Parcelable deviceExtra = intent.getParcelableExtra("wifiP2pDevice");
                    // A device change with no device extra is dropped without logging.
                    if (deviceExtra == null) {
                        return;
                    }

                    WifiP2pDevice device = (WifiP2pDevice) deviceExtra;
                    message = Intrinsics.stringPlus("onSuccess: this device configuration has changed ", device.deviceName);
                } else {
                    if (!Intrinsics.areEqual("android.net.wifi.p2p.DISCOVERY_STATE_CHANGE", action)) {
                        return;
                    }

                    // A discoveryState of 2 counts as started; any other value, including the
                    // default 10000 when the extra is missing, marks discovery as stopped.
                    if (intent.getIntExtra("discoveryState", 10000) != 2) {
                        Log.i("wifiDirect", " discovery stopped");
                        SolReceiverScan stoppedScan = (SolReceiverScan) this.scanRef.get();
                        if (stoppedScan == null) {
                            return;
                        }

                        // BackYesClickListener and WifiCrossClickListener check this flag,
                        // together with servicesCleared, to decide whether to finish at once.
                        stoppedScan.discoveryStopped = true;
                        return;
                    }

                    SolReceiverScan startedScan = (SolReceiverScan) this.scanRef.get();
                    if (startedScan != null) {
                        startedScan.discoveryStopped = false;
                    }

                    message = " discovery started";
                }

                Log.i("wifiDirect", message);
            }
        }
    }
}

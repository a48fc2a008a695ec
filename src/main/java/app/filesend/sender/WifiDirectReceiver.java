/*
 * Receives Wi-Fi Direct system broadcasts for a scan activity and turns them into requests on the
 * WifiP2pManager channel and updates to that activity. Peer changes, the start of discovery and
 * each connected state ask for the peer list, which is delivered to the activity's
 * peerListListener. A connected state also requests group info and connection info, and the
 * connection info comes back to onConnectionInfoAvailable here. That callback stores the info on
 * the activity and starts either the group-owner path or the client path. Discovery broadcasts
 * keep isDiscoveryStopped current for the scan click listeners.
 */
package app.filesend.sender;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;

import java.lang.ref.WeakReference;

/**
 * The class also serves as its own ConnectionInfoListener, so connection info requested in
 * onReceive returns to this object.
 */
public final class WifiDirectReceiver extends BroadcastReceiver implements WifiP2pManager.ConnectionInfoListener {
    public WifiP2pManager.Channel channel;
    public WifiP2pManager manager;
    /**
     * The activity is held weakly so the receiver does not keep it alive; each use calls get()
     * again and skips the activity work when it returns null.
     */
    public WeakReference<SolScanActivity> activityRef;

    public WifiDirectReceiver(WifiP2pManager wifiP2pManager, WifiP2pManager.Channel channel, SolScanActivity solScanActivity) {
        this.manager = wifiP2pManager;
        this.channel = channel;
        activityRef = new WeakReference<SolScanActivity>(solScanActivity);
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("android.net.wifi.p2p.STATE_CHANGED".equals(action)) {
            // A missing extra yields -1, which is not ENABLED, so it is logged as disabled.
            int intExtra = intent.getIntExtra("wifi_p2p_state", -1);
            if (intExtra == WifiP2pManager.WIFI_P2P_STATE_ENABLED) {
                Log.i("wifiDirect", "onSuccess: wifi direct enabled ");
            } else {
                Log.i("wifiDirect", "onSuccess: wifi direct disabled ");
            }
        } else if ("android.net.wifi.p2p.PEERS_CHANGED".equals(action)) {
            Log.i("wifiDirect", "onSuccess: wifi peer list changed ");
            if (manager == null) {
                return;
            }
            // Peers are requested only while ACCESS_FINE_LOCATION is granted; any result other
            // than 0 (PERMISSION_GRANTED) returns early.
            if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                return;
            }
            WifiP2pManager wifiP2pManager = this.manager;
            if (wifiP2pManager == null) {
                return;
            }
            SolScanActivity activity = activityRef.get();
            // If the activity has been collected, null is passed as the listener instead.
            wifiP2pManager.requestPeers(this.channel, activity == null ? null : activity.peerListListener);
        } else if ("android.net.wifi.p2p.CONNECTION_STATE_CHANGE".equals(action)) {
            Log.i("wifiDirect", "onSuccess: wifi p2p connection state changed ");
            if (manager == null) {
                return;
            }
            // A missing extra or a non-connected NetworkInfo takes the disconnected branch.
            NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
            if (networkInfo != null && networkInfo.isConnected()) {
                SolScanActivity connectedActivity = activityRef.get();
                if (connectedActivity == null) {
                    return;
                }
                // A second connected broadcast raises the count from 1 to 2 and repeats every
                // request below.
                connectedActivity.connectionCount++;
                Log.i("wifiDirect", "onSuccess: wifi p2p connection state changed  connecteddddd ");
                // Group and connection details are requested on every connected broadcast
                if (connectedActivity.connectionCount > 0) {
                    WifiP2pManager wifiP2pManager = this.manager;
                    if (wifiP2pManager != null) {
                        // Group details go to a P2pGroupInfoListener that is built around this
                        // receiver.
                        wifiP2pManager.requestGroupInfo(this.channel, (new P2pGroupInfoListener(this)));
                    }
                    wifiP2pManager = this.manager;
                    if (wifiP2pManager != null) {
                        // Passing this routes the connection info to onConnectionInfoAvailable
                        // below.
                        wifiP2pManager.requestConnectionInfo(this.channel, this);
                    }
                }

                // Peers are refreshed on every connected broadcast.
                WifiP2pManager wifiP2pManager = this.manager;
                if (wifiP2pManager == null) {
                    return;
                }
                SolScanActivity activity = activityRef.get();
                wifiP2pManager.requestPeers(this.channel, activity == null ? null : activity.peerListListener);
            } else {
                // A disconnect only logs; the activity's flags and counts stay as they are.
                Log.i("wifiDirect", "onSuccess: wifi p2p connection state changed  disconnecteddddd ");
            }
        } else if ("android.net.wifi.p2p.THIS_DEVICE_CHANGED".equals(action)) {
            Log.i("wifiDirect", " device changed actionnn");
        } else if ("android.net.wifi.p2p.DISCOVERY_STATE_CHANGE".equals(action)) {
            // A missing extra defaults to 10000, which never equals WIFI_P2P_DISCOVERY_STARTED
            // (2), so it falls to the stopped branch.
            if (intent.getIntExtra("discoveryState", 10000) == WifiP2pManager.WIFI_P2P_DISCOVERY_STARTED) {
                Log.i("wifiDirect", " discovery started");
                SolScanActivity activity = this.activityRef.get();
                if (activity != null) {
                    // ScanContinueClickListener and ScanTimerCancelClickListener test this flag
                    // before jumping to the sender screen.
                    activity.isDiscoveryStopped = false;
                }

                WifiP2pManager wifiP2pManager = this.manager;
                if (wifiP2pManager == null) {
                    return;
                }

                WifiP2pManager.Channel p2pChannel = this.channel;
                SolScanActivity scanActivity = this.activityRef.get();
                WifiP2pManager.PeerListListener peerListListener;
                if (scanActivity == null) {
                    peerListListener = null;
                } else {
                    peerListListener = scanActivity.peerListListener;
                }

                // When discovery starts, the current peer list is fetched at once.
                wifiP2pManager.requestPeers(p2pChannel, peerListListener);
            } else {
                SolScanActivity activity = this.activityRef.get();
                if (activity != null) {
                    // Any state other than started, including the default value, marks discovery
                    // as stopped.
                    activity.isDiscoveryStopped = true;
                }

                Log.i("wifiDirect", " discovery stopped");
            }
        }

    }

    /**
     * Receives the result of the requestConnectionInfo call in onReceive, stores it on the
     * activity if that still exists, then picks the owner or client path.
     */
    public void onConnectionInfoAvailable(WifiP2pInfo wifiP2pInfo) {
        SolScanActivity activity = this.activityRef.get();
        if (activity != null) {
            activity.wifiP2pInfo = wifiP2pInfo;
        }

        // Only a formed group owned by this device takes the owner path. Anything else with a
        // known owner address goes to the client path.
        if (wifiP2pInfo.groupFormed && wifiP2pInfo.isGroupOwner) {
            Log.i("wifiDirect", "onSuccess: group owner 22222 " + wifiP2pInfo.groupOwnerAddress);
            // The reference is read again before each call, so prepareGroupOwner runs before
            // startGroupOwner, and each runs only if the activity still exists at that moment.
            SolScanActivity ownerActivity = this.activityRef.get();
            if (ownerActivity != null) {
                ownerActivity.prepareGroupOwner();
            }

            SolScanActivity startActivity = this.activityRef.get();
            if (startActivity != null) {
                startActivity.startGroupOwner();
            }
        } else if (wifiP2pInfo.groupOwnerAddress != null) {
            // The address is logged before the activity is checked, so it appears in the log even
            // when the activity is gone.
            Log.i("wifiDirect", "onSuccess: client 22222 " + wifiP2pInfo.groupOwnerAddress.getHostAddress());
            SolScanActivity clientActivity = this.activityRef.get();
            if (clientActivity != null) {
                String hostAddress = wifiP2pInfo.groupOwnerAddress.getHostAddress();
                clientActivity.connectToGroupOwner(hostAddress);
            }
        }

    }
}

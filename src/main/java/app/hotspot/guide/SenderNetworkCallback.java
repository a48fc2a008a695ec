/*
 * Watches the sender's hotspot network. When a network becomes available, it is handed to
 * SolSenderHotspot.onHotspotNetworkConnected. When no network is found, NetworkUnavailableRunnable
 * is posted to the UI thread, unless the screen is already finishing.
 */
package app.hotspot.guide;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.util.Log;

import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot;

    public final class SenderNetworkCallback extends ConnectivityManager.NetworkCallback {
        public final SolSenderHotspot hotspot;

        public SenderNetworkCallback(SolSenderHotspot solSenderHotspot) {
            this.hotspot = solSenderHotspot;
        }

        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            try {
                Log.i("checkHotSpot", "onReceive: " + "Network Available ");
                // Below Android 10 (Q), the network is passed on only if isConnectedToHotspot
                // agrees. On Android 10 and later it is passed on with no check.
                boolean connected = true;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !SolSenderHotspot.isConnectedToHotspot(hotspot)) {
                    connected = false;
                }
                if (connected) {
                    SolSenderHotspot.onHotspotNetworkConnected(hotspot, network);
                } else {
                    Log.i("checkHotSpot", "onReceive: " + "Outside Available ");
                }
            } catch (Exception e) {
                // Failures are only logged, so the connection step is simply not taken.
                Log.i("checkHotSpot", "onReceive: " + "Connected 13 exception " + e + ' ');
            }
        }

        @Override
        public void onUnavailable() {
            super.onUnavailable();
            Log.i("checkHotSpot", "Network Unavailable");
            try {
                // Skipping a finishing activity means no UI update is queued for a screen that is
                // closing.
                if (!hotspot.isFinishing()) {
                    hotspot.runOnUiThread(new NetworkUnavailableRunnable(hotspot));
                }
            } catch (Exception unused) {
            }
        }
    }

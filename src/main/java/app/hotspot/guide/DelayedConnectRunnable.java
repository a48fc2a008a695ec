/*
 * Posts a task to the UI thread that swaps the hotspot screen to its sender list. It then asks
 * that screen to connect to the server address from the current Wi-Fi DHCP info.
 */
package app.hotspot.guide;

import android.net.wifi.WifiManager;

import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot;

    public final class DelayedConnectRunnable implements Runnable {
        public final  SolSenderHotspot hotspot;

        public DelayedConnectRunnable(SolSenderHotspot solSenderHotspot) {
            this.hotspot = solSenderHotspot;
        }

        @Override // java.lang.Runnable
        public final void run() {
            SolSenderHotspot hotspot = this.hotspot;
            // This only queues the view change. The connect call below goes on at once on the
            // thread running this runnable and does not wait for the UI task.
            hotspot.runOnUiThread(new ShowSenderListTask(hotspot));
            WifiManager wifiManager = hotspot.wifiManager;
            // connect to the hotspot owner's address given by DHCP
            hotspot.connectToServer(hotspot.formatIpAddress(wifiManager.getDhcpInfo().serverAddress));
        }
    }

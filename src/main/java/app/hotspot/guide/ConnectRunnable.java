/*
 * Reads the DHCP server address from the hotspot's WifiManager, formats it and stores it as the
 * server IP, then posts SenderListRunnable to the UI thread to show the sender list.
 */
package app.hotspot.guide;

import android.net.wifi.WifiManager;

import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot;

public final class ConnectRunnable implements Runnable {
    public final SolSenderHotspot hotspot;

    public ConnectRunnable(SolSenderHotspot solSenderHotspot) {
        this.hotspot = solSenderHotspot;
    }

    @Override
    public final void run() {
        WifiManager manager = this.hotspot.wifiManager;
        // The DHCP server of the joined hotspot is the receiving device
        this.hotspot.setServerIp(this.hotspot.formatIpAddress(manager.getDhcpInfo().serverAddress));
        // The view change is posted with runOnUiThread because run may execute off the UI thread.
        this.hotspot.runOnUiThread(new SenderListRunnable(this.hotspot));
    }
}

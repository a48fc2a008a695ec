/*
 * Handles the button that asks for wifi to be on. Depending on the API level, it either opens the
 * system wifi settings for a result, setting the shared isPaused flag first, or it enables wifi
 * through WifiManager and closes the wifi dialog without starting any activity.
 */
package app.hotspot.guide;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot;

public final class HotspotWifiClickListener implements View.OnClickListener {
    public final SolSenderHotspot hotspot;

    public HotspotWifiClickListener(SolSenderHotspot solSenderHotspot) {
        this.hotspot = solSenderHotspot;
    }

    @Override
    public final void onClick(View view) {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            Intent intent;
            if (sdkInt >= 29) {
                // isPaused is set before leaving for the settings screen, and RetryTimer will not
                // move on to the scan screen while it is true.
                SolSenderHotspot.isPaused = true;
                intent = new Intent("android.settings.WIFI_SETTINGS");
            } else {
                // On API 26-28 wifi is switched on directly instead of opening the settings screen
                if (sdkInt >= 26) {
                    WifiManager manager = this.hotspot.wifiManager;
                    if (manager != null) {
                        manager.setWifiEnabled(true);
                    }
                    this.hotspot.getWifiDialog().dismiss();
                    return;
                }
                SolSenderHotspot.isPaused = true;
                intent = new Intent("android.settings.WIFI_SETTINGS");
            }
            // The result comes back under wifiRequestCode. Exceptions are only printed.
            this.hotspot.startActivityForResult(intent, this.hotspot.wifiRequestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

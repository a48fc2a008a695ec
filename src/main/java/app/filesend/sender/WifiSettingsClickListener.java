/*
 * Click handler that gets Wi-Fi turned on for SolScanActivity. By API level, it either opens the
 * system Wi-Fi settings screen for a result or switches Wi-Fi on in place.
 */
package app.filesend.sender;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;


public final class WifiSettingsClickListener implements View.OnClickListener {

    public final SolScanActivity activity;

    public WifiSettingsClickListener(SolScanActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SolScanActivity activity = this.activity;
        boolean scanFlag = SolScanActivity.scanFlag;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            // From API 29, apps can no longer turn Wi-Fi on with setWifiEnabled, so the user goes
            // to settings. wifiSettingsOpened marks that a return tagged with
            // wifiSettingsRequestCode is expected.
            if (Build.VERSION.SDK_INT >= 29) {
                SolScanActivity.wifiSettingsOpened = true;
                activity.startActivityForResult(new Intent("android.settings.WIFI_SETTINGS"), activity.wifiSettingsRequestCode);
            } else {
                // Android 8.0 to 9 switch Wi-Fi on directly, other versions open the settings screen
                if (Build.VERSION.SDK_INT >= 26) {
                    WifiManager wifiManager = activity.wifiManager;
                    if (wifiManager != null) {
                        wifiManager.setWifiEnabled(true);
                    }
                    // No settings screen opens on this path, so the Wi-Fi dialog closes at once
                    // and wifiSettingsOpened is left unchanged.
                    activity.getWifiDialog().dismiss();
                    return;
                }
                SolScanActivity.wifiSettingsOpened = true;
                activity.startActivityForResult(new Intent("android.settings.WIFI_SETTINGS"), activity.wifiSettingsRequestCode);
            }
        } catch (Exception e) {
            // Any failure, such as no app able to handle the settings intent, is only logged, and
            // the click has no further effect.
            e.printStackTrace();
        }
    }
}

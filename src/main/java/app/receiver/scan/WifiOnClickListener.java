/*
 * Turns Wi-Fi on for the scan activity in a way that depends on the API level. From 29 up and
 * below 26, it sets isResumePending and opens the system Wi-Fi settings for a result under
 * wifiRequestCode. From 26 to 28, it asks WifiManager to enable Wi-Fi directly and dismisses the
 * Wi-Fi dialog without opening settings. Exceptions are printed and otherwise ignored.
 */
package app.receiver.scan;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solReceiverMod.SolReceiverScan;

public final class WifiOnClickListener implements View.OnClickListener {
    public final SolReceiverScan scanActivity;

    public WifiOnClickListener(SolReceiverScan scanActivity) {
        this.scanActivity = scanActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            Intent intent;
            if (sdkInt >= 29) {
                SolReceiverScan.isResumePending = true;
                intent = new Intent("android.settings.WIFI_SETTINGS");
            } else {
                // Example: on API 27 this branch runs, the enable call is made if a WifiManager
                // exists, and the method returns before startActivityForResult.
                if (sdkInt >= 26) {
                    WifiManager wifiManager = scanActivity.wifiManager;
                    if (wifiManager != null) {
                        wifiManager.setWifiEnabled(true);
                    }
                    scanActivity.getWifiDialog().dismiss();
                    return;
                }
                SolReceiverScan.isResumePending = true;
                intent = new Intent("android.settings.WIFI_SETTINGS");
            }
            scanActivity.startActivityForResult(intent, scanActivity.wifiRequestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

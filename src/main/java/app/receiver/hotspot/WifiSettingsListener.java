/*
 * Handles the Wi-Fi settings button, with behaviour that depends on the Android version. From
 * Android 10 and below Android 8, it sets resumePending and opens the system Wi-Fi settings for a
 * result under requestCodeWifi. From Android 8 onward it first releases the local-only hotspot
 * reservation. On Android 8 and 9 it instead turns Wi-Fi on directly, dismisses the Wi-Fi dialog
 * and opens no screen. Exceptions are printed.
 */
package app.receiver.hotspot;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solRecHotspot.SolReceiverHotspot;

public final class WifiSettingsListener implements View.OnClickListener {
    public final SolReceiverHotspot activity;
    
    public WifiSettingsListener(SolReceiverHotspot activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        
        try {
            Intent intent;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if(activity.hotspotReservation != null) {
                    activity.hotspotReservation.close();
                }
                SolReceiverHotspot.resumePending = true;
                intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            }
            else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The reservation is released before Wi-Fi is switched on.
                if(activity.hotspotReservation != null) {
                    activity.hotspotReservation.close();
                }
                // From API 29 setWifiEnabled no longer toggles Wi-Fi for apps that target it,
                // which is why only this branch calls it directly.
                if (activity.wifiManager != null) {
                    activity.wifiManager.setWifiEnabled(true);
                }
                activity.getWifiDialog().dismiss();
                return;
            }
            else {
                SolReceiverHotspot.resumePending = true;
                intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            }

            activity.startActivityForResult(intent, activity.requestCodeWifi);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

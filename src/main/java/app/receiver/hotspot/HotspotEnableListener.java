/*
 * Handles the hotspot-enable button. From Android 8 it releases the activity's local-only hotspot
 * reservation if one is held, then sets the allow text to "Done". Below Android 8 the click has no
 * effect.
 */
package app.receiver.hotspot;

import android.os.Build;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solRecHotspot.SolReceiverHotspot;

public final class HotspotEnableListener implements View.OnClickListener {
    public final SolReceiverHotspot activity;
    
    public HotspotEnableListener(SolReceiverHotspot activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        
        // Only the local-only hotspot reservation can be closed here
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(activity.hotspotReservation != null) {
                activity.hotspotReservation.close();
            }
            activity.getOffHotAllowText().setText("Done");
        }
    }
}

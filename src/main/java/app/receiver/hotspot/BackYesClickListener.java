/*
 * Handles the back dialog's positive button. It always dismisses the dialog first. From Android 8
 * it always finishes the activity. Below Android 8 it finishes only if the hotspot is already off,
 * and otherwise asks the activity to show the hotspot-off dialog, so the activity stays open.
 */
package app.receiver.hotspot;

import android.os.Build;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solRecHotspot.SolReceiverHotspot;

public final class BackYesClickListener implements View.OnClickListener {
    public final SolReceiverHotspot activity;
    
    public BackYesClickListener(SolReceiverHotspot activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        
        // Close the back dialog
        activity.getBackDialog().dismiss();

        // Below Android 8, check whether the hotspot is still enabled
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // The activity's own isHotspotEnabled check decides the branch: true shows the
            // hotspot-off dialog instead of exiting.
            if (activity.isHotspotEnabled()) {
                activity.showHotspotOffDialog();
            } else {
                activity.finish();
            }
            return;
        }else{
            activity.finish();
        }
    }
}

/*
 * Handles the Wi-Fi dialog's cancel button by stopping the activity's location check timer,
 * dismissing the dialog and then finishing the activity.
 */
package app.receiver.hotspot;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solRecHotspot.SolReceiverHotspot;

public final class CancelAndExitListener implements View.OnClickListener {
    public final SolReceiverHotspot activity;
    
    public CancelAndExitListener(SolReceiverHotspot activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        
        // Stop the location check timer and close the Wi-Fi dialog
        if (activity.locationCheckTimer != null) {
            activity.locationCheckTimer.cancel();
        }
        activity.getWifiDialog().dismiss();

        // Exit the activity
        activity.finish();
    }
}

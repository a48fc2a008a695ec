/*
 * Handles the hotspot-off dialog's confirm button by dismissing that dialog and then finishing the
 * activity. Dismissing first keeps the dialog window from outliving the finished activity.
 */
package app.receiver.hotspot;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solRecHotspot.SolReceiverHotspot;

public final class GotItClickListener implements View.OnClickListener {
    public final SolReceiverHotspot activity;
    
    public GotItClickListener(SolReceiverHotspot activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        
        // Close the dialog and exit activity
        activity.getOffHotDialog().dismiss();
        activity.finish();
    }
}

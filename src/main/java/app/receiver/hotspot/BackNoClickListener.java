/*
 * Handles the back dialog's negative button: it only dismisses that dialog and leaves the activity
 * running, so the user stays on the receive screen.
 */
package app.receiver.hotspot;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solRecHotspot.SolReceiverHotspot;

public final class BackNoClickListener implements View.OnClickListener {
    public final SolReceiverHotspot activity;
    
    public BackNoClickListener(SolReceiverHotspot activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        
        activity.getBackDialog().dismiss();
    }
}

/*
 * Handles the success dialog's done button by only dismissing that dialog; the activity stays open
 * and no further action is taken.
 */
package app.receiver.hotspot;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solRecHotspot.SolReceiverHotspot;

public final class SuccessDoneClickListener implements View.OnClickListener {
    public final SolReceiverHotspot activity;
    
    public SuccessDoneClickListener(SolReceiverHotspot activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        
        activity.getSuccessDialog().dismiss();
    }
}

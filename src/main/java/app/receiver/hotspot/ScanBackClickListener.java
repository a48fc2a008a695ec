/*
 * Forwards the scan screen's back button click to the activity's onBackPressed, so it follows the
 * same path as the system back key.
 */
package app.receiver.hotspot;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solRecHotspot.SolReceiverHotspot;

public final class ScanBackClickListener implements View.OnClickListener {
    public final SolReceiverHotspot activity;
    
    public ScanBackClickListener(SolReceiverHotspot activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        
        activity.onBackPressed();
    }
}

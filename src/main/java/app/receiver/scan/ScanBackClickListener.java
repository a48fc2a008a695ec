/*
 * Routes a click on the scan screen's back control to the activity's onBackPressed, so it takes
 * the same path as the system back button.
 */
package app.receiver.scan;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solReceiverMod.SolReceiverScan;

public final class ScanBackClickListener implements View.OnClickListener {
    public final SolReceiverScan scanActivity;

    public ScanBackClickListener(SolReceiverScan scanActivity) {
        this.scanActivity = scanActivity;
    }

    @Override
    public final void onClick(View view) {
        scanActivity.onBackPressed();
    }
}

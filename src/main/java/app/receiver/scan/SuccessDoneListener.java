/*
 * Handles the done button of the scan activity's success dialog by dismissing it; no scan or
 * transfer state is changed.
 */
package app.receiver.scan;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solReceiverMod.SolReceiverScan;

public final class SuccessDoneListener implements View.OnClickListener {
    public final SolReceiverScan scanActivity;

    public SuccessDoneListener(SolReceiverScan scanActivity) {
        this.scanActivity = scanActivity;
    }

    @Override
    public final void onClick(View view) {
        scanActivity.getSuccessDialog().dismiss();
    }
}

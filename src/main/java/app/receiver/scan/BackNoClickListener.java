/*
 * Handles the negative button of the scan activity's back dialog by only dismissing the dialog, so
 * the scan screen and its Wi-Fi Direct work carry on.
 */
package app.receiver.scan;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solReceiverMod.SolReceiverScan;

public final class BackNoClickListener implements View.OnClickListener {
    public final SolReceiverScan scanActivity;

    public BackNoClickListener(SolReceiverScan scanActivity) {
        this.scanActivity = scanActivity;
    }

    @Override
    public final void onClick(View view) {
        scanActivity.getBackDialog().dismiss();
    }
}

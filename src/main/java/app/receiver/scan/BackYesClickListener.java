/*
 * Handles the confirm button of the back dialog: it closes the dialog and then leaves the scan
 * activity, either directly or through Wi-Fi Direct teardown.
 */
package app.receiver.scan;

import android.app.ProgressDialog;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solReceiverMod.SolReceiverScan;

public final class BackYesClickListener implements View.OnClickListener {
    public final SolReceiverScan scanActivity;

    public BackYesClickListener(SolReceiverScan scanActivity) {
        this.scanActivity = scanActivity;
    }

    @Override
    public final void onClick(View view) {
        scanActivity.getBackDialog().dismiss();
        // Both flags must be true to finish at once; otherwise the progress dialog is shown, only
        // if not already showing, and stopWifiDirect(true) is called instead.
        if (scanActivity.discoveryStopped && scanActivity.servicesCleared) {
            scanActivity.finish();
        } else {
            ProgressDialog dialog = scanActivity.progressDialog;
            if (dialog != null && !dialog.isShowing()) {
                ProgressDialog currentDialog = scanActivity.progressDialog;
                if (currentDialog != null) {
                    currentDialog.show();
                }
            }
            scanActivity.stopWifiDirect(true);
        }
    }
}

/*
 * Cancels the scan on click by clearing the activity's showExitDialogOnBack flag and then running
 * its back handling; any exception is swallowed.
 */
package app.filesend.sender;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;

public final class CancelScanClickListener implements View.OnClickListener {
    public final SolScanActivity activity;

    public CancelScanClickListener(SolScanActivity solScanActivity) {
        activity = solScanActivity;
    }

    public final void onClick(View view) {
        try {
            // Cleared first so that the back handling that follows already sees it as false.
            activity.showExitDialogOnBack = false;
            activity.onBackPressed();
        } catch (Exception e) {
        }
    }
}

/*
 * Click handler that runs the activity's onBackPressed; unlike CancelScanClickListener, it leaves
 * showExitDialogOnBack as it is.
 */
package app.filesend.sender;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;

public final class ExitClickListener implements View.OnClickListener {
    public final SolScanActivity activity;

    public ExitClickListener(SolScanActivity solScanActivity) {
        activity = solScanActivity;
    }

    public final void onClick(View view) {
        activity.onBackPressed();
    }
}

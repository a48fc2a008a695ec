/*
 * Click handler that only closes the activity's exit dialog, without touching the scan or any
 * activity flags.
 */
package app.filesend.sender;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;

public final class ScanDismissClickListener implements View.OnClickListener {
    public final SolScanActivity activity;

    public ScanDismissClickListener(SolScanActivity solScanActivity) {
        activity = solScanActivity;
    }

    public final void onClick(View view) {
        activity.getExitDialog().dismiss();
    }
}

/*
 * Handles a click on the scan-timeout dialog. It stops the scan countdown and closes that dialog,
 * then either jumps to SolSenderActivity and finishes this activity, or shows the progress dialog
 * and calls exitScan(true).
 */
package app.filesend.sender;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;

public final class ScanTimerCancelClickListener implements View.OnClickListener {
    public final SolScanActivity activity;

    public ScanTimerCancelClickListener(SolScanActivity solScanActivity) {
        activity = solScanActivity;
    }

    public final void onClick(View view) {
        // scanTimer may be null, so it is cancelled only when set; once cancelled,
        // ScanCountdownTimer delivers no further onTick or onFinish.
        CountDownTimer timer = activity.scanTimer;
        if (timer != null) {
            timer.cancel();
        }
        // This dismiss is outside the try block, so an exception here reaches the caller instead
        // of being swallowed.
        activity.getScanTimeoutDialog().dismiss();
        try {
            // This is the same test as in ScanContinueClickListener: discovery stopped, a sender
            // marked open and the activity not finishing send the user straight to the sender
            // screen with isFromScan set.
            if (activity.isDiscoveryStopped && activity.isSenderOpen && !activity.isFinishing()) {
                Log.i("isSenderOpen", "onDestroy: isSenderOpen here 11111111 ");
                activity.startActivity(new Intent(activity, SolSenderActivity.class).putExtra("isFromScan", true));
                activity.overridePendingTransition(0, 0);
                activity.finish();
            } else {
                Log.i("isSenderOpen", "onDestroy: isSenderOpen here 1515 ");
                ProgressDialog dialog = activity.progressDialog;
                if (dialog != null) {
                    dialog.show();
                }
                activity.exitScan(true);
            }
        } catch (Exception e) {
        }
    }
}

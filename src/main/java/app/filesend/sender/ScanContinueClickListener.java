/*
 * Closes the activity's exit dialog on click. It then either opens SolSenderActivity marked as
 * coming from the scan and finishes this activity, or shows the progress dialog and calls
 * exitScan(true).
 */
package app.filesend.sender;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;

public final class ScanContinueClickListener implements View.OnClickListener {
    public final SolScanActivity activity;

    public ScanContinueClickListener(SolScanActivity solScanActivity) {
        activity = solScanActivity;
    }

    public final void onClick(View view) {
        activity.getExitDialog().dismiss();
        // The sender screen is opened directly only when discovery has stopped, a sender is marked
        // open, and this activity is not already finishing; any other combination takes the
        // exitScan path.
        if (activity.isDiscoveryStopped && activity.isSenderOpen && !activity.isFinishing()) {
            Log.i("isSenderOpen", "onDestroy: isSenderOpen here 1010101010 ");
            activity.startActivity(new Intent(activity, SolSenderActivity.class).putExtra("isFromScan", true));
            activity.overridePendingTransition(0, 0);
            activity.finish();
        } else {
            Log.i("isSenderOpen", "onDestroy: isSenderOpen thereree ");
            // progressDialog may be null; in that case exitScan still runs, just without a visible
            // progress dialog.
            ProgressDialog dialog = activity.progressDialog;
            if (dialog != null) {
                dialog.show();
            }
            activity.exitScan(true);
        }
    }
}

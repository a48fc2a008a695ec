/*
 * Handles the close control of the Wi-Fi dialog. It cancels the retry timer, dismisses the dialog
 * and leaves the scan activity. It finishes directly when discovery has stopped and services are
 * cleared, and otherwise shows the progress dialog and calls stopWifiDirect(true).
 */
package app.receiver.scan;

import android.app.ProgressDialog;
import android.os.CountDownTimer;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solReceiverMod.SolReceiverScan;

public final class WifiCrossClickListener implements View.OnClickListener {
    public final SolReceiverScan scanActivity;

    public WifiCrossClickListener(SolReceiverScan scanActivity) {
        this.scanActivity = scanActivity;
    }

    @Override
    public final void onClick(View view) {
        // The retry timer is cancelled before the dialog closes so that it does not keep running
        // past this exit.
        CountDownTimer timer = scanActivity.retryTimer;
        if (timer != null) {
            timer.cancel();
        }
        scanActivity.getWifiDialog().dismiss();
        // This is the same finish-or-tear-down choice BackYesClickListener makes.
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

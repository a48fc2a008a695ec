/*
 * Opens the system location settings from the scan activity and expects a result under its
 * locationRequestCode.
 */
package app.receiver.scan;

import android.content.Intent;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solReceiverMod.SolReceiverScan;

public final class LocOnClickListener implements View.OnClickListener {
    public final SolReceiverScan scanActivity;

    public LocOnClickListener(SolReceiverScan scanActivity) {
        this.scanActivity = scanActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The static isResumePending flag is set before the launch and stays set even if the
            // launch throws, because the exception is swallowed.
            SolReceiverScan.isResumePending = true;
            scanActivity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), scanActivity.locationRequestCode);
        } catch (Exception e) {
            // Ignored.
        }
    }
}

/*
 * Click handler that only closes the activity's permission dialog; unlike
 * AppSettingsClickListener, it opens no settings screen and sets no flags.
 */
package app.filesend.sender;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;

public final class ScanOptionsDismissListener implements View.OnClickListener {
    public final SolScanActivity activity;

    public ScanOptionsDismissListener(SolScanActivity solScanActivity) {
        activity = solScanActivity;
    }

    public final void onClick(View view) {
        activity.getPermissionDialog().dismiss();
    }
}

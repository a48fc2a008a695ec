/*
 * Sends the user to the system app-details settings screen for this package when clicked, marks
 * that in a static SolScanActivity flag, and closes the permission and scan-timeout dialogs.
 */
package app.filesend.sender;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;

public final class AppSettingsClickListener implements View.OnClickListener {
    public final SolScanActivity activity;

    public AppSettingsClickListener(SolScanActivity solScanActivity) {
        activity = solScanActivity;
    }

    public final void onClick(View view) {
        try {
            // The flag is set before the launch, so it is already true once the settings screen
            // takes over.
            SolScanActivity.isAppSettingsOpen = true;
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);
            activity.getPermissionDialog().dismiss();
            // The timeout dialog may never have been created, so the field is null-checked before
            // its getter is used.
            if (activity.scanTimeoutDialog != null && activity.getScanTimeoutDialog().isShowing()) {
                activity.getScanTimeoutDialog().dismiss();
            }
        } catch (Exception e) {
        }
    }
}

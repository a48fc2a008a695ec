/*
 * Click listener that opens the system app-details settings page for this package and then closes
 * the permission dialog.
 */
package app.privacy;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities.SolPermActivity;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;

    public final class AppSettingsOnClick implements View.OnClickListener {
        public final  SolPermActivity activity;

        public AppSettingsOnClick(SolPermActivity solPermActivity) {
            this.activity = solPermActivity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            SolPermActivity activity = this.activity;
            int initialValue = SolPermActivity.INITIAL_VALUE;
            try {
                // The static SolScanActivity.returningFromSettings flag is set before the launch,
                // so it is already true when settings opens.
                SolScanActivity.returningFromSettings = true;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The "package" scheme URI with this app's package name tells settings which app's
                // details page to show.
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                // dismiss() comes after startActivity(). If the launch throws, the exception is
                // swallowed and the dialog stays open.
                activity.startActivity(intent);
                activity.getPermDialog().dismiss();
            } catch (Exception unused) {
            }
        }
    }

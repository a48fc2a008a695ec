/*
 * Dialog button handler that closes its dialog and opens the system location-settings screen.
 */
package app.sender.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LocationSettingsListener implements DialogInterface.OnClickListener {
    public final SolSenderActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        SolSenderActivity activity = this.activity;
        int defaultZero = SolSenderActivity.defaultZero;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            dialog.dismiss();
            // The screen is started for a result with request code 10, so its outcome reaches the
            // activity's onActivityResult under that code. A failure to start it, for example when
            // no app handles the action, is only logged.
            activity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LocationSettingsListener(SolSenderActivity activity) {
        this.activity = activity;
    }
}

/*
 * Opens the system location settings for a result on click, after setting SolScanActivity's static
 * isLocationSettingsOpen flag; the result comes back under the activity's
 * locationSettingsRequestCode.
 */
package app.filesend.sender;

import android.content.Intent;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;

public final class LocationSettingsClickListener implements View.OnClickListener {
    public final SolScanActivity activity;

    public LocationSettingsClickListener(SolScanActivity solScanActivity) {
        activity = solScanActivity;
    }

    public final void onClick(View view) {
        try {
            SolScanActivity.isLocationSettingsOpen = true;
            // Launch errors, such as no activity able to handle the intent, are swallowed, but the
            // flag stays set.
            activity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), activity.locationSettingsRequestCode);
        } catch (Exception e) {
        }
    }
}

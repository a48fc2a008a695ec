/*
 * Opens the system location settings for a result under locationRequestCode. It sets the shared
 * isPaused flag first so RetryTimer does not jump to the scan screen while the user is away.
 * Failures are ignored.
 */
package app.hotspot.guide;

import android.content.Intent;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot;

public final class LocationSettingsClickListener implements View.OnClickListener {
    public final SolSenderHotspot hotspot;

    public LocationSettingsClickListener(SolSenderHotspot solSenderHotspot) {
        this.hotspot = solSenderHotspot;
    }

    @Override
    public final void onClick(View view) {
        try {
            SolSenderHotspot.isPaused = true;
            this.hotspot.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), this.hotspot.locationRequestCode);
        } catch (Exception e) {
        }
    }
}

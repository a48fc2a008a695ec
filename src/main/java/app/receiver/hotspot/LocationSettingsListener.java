/*
 * Opens the system location settings for a result under the activity's requestCodeLocation. It
 * first sets the static resumePending flag. Exceptions are swallowed, so if the settings screen
 * cannot start, the flag stays set and nothing is shown.
 */
package app.receiver.hotspot;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solRecHotspot.SolReceiverHotspot;

public final class LocationSettingsListener implements View.OnClickListener {
    public final SolReceiverHotspot activity;
    
    public LocationSettingsListener(SolReceiverHotspot activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        
        try {
            SolReceiverHotspot.resumePending = true;
            Intent intent2 = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivityForResult(intent2, activity.requestCodeLocation);
        } catch (Exception ignored) {
        }
    }
}

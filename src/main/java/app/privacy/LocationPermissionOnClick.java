/*
 * Click listener that asks for fine location permission, and only when SolPermActivity reports it
 * missing.
 */
package app.privacy;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities.SolPermActivity;

    public final class LocationPermissionOnClick implements View.OnClickListener {
        public final  SolPermActivity activity;

        public LocationPermissionOnClick(SolPermActivity solPermActivity) {
            this.activity = solPermActivity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            SolPermActivity activity = this.activity;
            int initialValue = SolPermActivity.INITIAL_VALUE;
            if (!activity.hasLocationPermission()) {
                // The result comes back to the activity's onRequestPermissionsResult under
                // locationRequestCode. That code is how the activity tells this request apart from
                // the storage request.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, activity.locationRequestCode);
            }
        }
    }

/*
 * Click listener that asks for external storage read and write permissions together when
 * SolPermActivity reports storage access missing.
 */
package app.privacy;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities.SolPermActivity;

    public final class StoragePermissionOnClick implements View.OnClickListener {
        public final  SolPermActivity activity;

        public StoragePermissionOnClick(SolPermActivity solPermActivity) {
            this.activity = solPermActivity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            SolPermActivity activity = this.activity;
            int initialValue = SolPermActivity.INITIAL_VALUE;
            if (!activity.hasStoragePermission()) {
                // Both permissions go in one request under storageRequestCode. The result arrives
                // as one batch, apart from the location request.
                ActivityCompat.requestPermissions(activity,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"}, activity.storageRequestCode);
            }
        }
    }

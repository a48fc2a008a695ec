/*
 * Click handler on SolScanActivity that asks for the camera permission only while it is not held.
 * The user's answer comes back to the activity's permission-result callback, tagged with the
 * activity's cameraRequestCode.
 */
package app.filesend.sender;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import androidx.core.app.ActivityCompat;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;


public final class CameraPermissionClickListener implements View.OnClickListener {

    public final SolScanActivity activity;

    public CameraPermissionClickListener(SolScanActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SolScanActivity activity = this.activity;
        boolean scanFlag = SolScanActivity.scanFlag;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Returning here when permission is already granted keeps the system dialog from appearing
        // again.
        if (activity.hasCameraPermission()) {
            return;
        }
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, activity.cameraRequestCode);
    }
}

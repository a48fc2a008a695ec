/*
 * Click handler that closes the dialog returned by the shared SolScanActivity's getAlertDialog;
 * the clicked view is ignored and nothing else changes.
 */
package app.filesend.sender;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final SolScanActivity activity;

    @Override
    public final void onClick(View view) {
        SolScanActivity activity = this.activity;
        boolean pending = SolScanActivity.completionPending;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // There is no try block here, so an exception from this call reaches the click dispatcher.
        activity.getAlertDialog().dismiss();
    }

    public DismissDialogClickListener(SolScanActivity activity) {
        this.activity = activity;
    }
}

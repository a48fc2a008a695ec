/*
 * Click handler that closes the activity's privacy dialog from getAlertPrivacy; the Kotlin
 * intrinsic throws at once if the listener was built with a null activity.
 */
package app.sender.listeners;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CancelDialogListener implements View.OnClickListener {
    public final SolSenderActivity activity;

    @Override
    public final void onClick(View v) {
        SolSenderActivity activity = this.activity;
        int defaultZero = SolSenderActivity.defaultZero;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getAlertPrivacy().dismiss();
    }

    public CancelDialogListener(SolSenderActivity activity) {
        this.activity = activity;
    }
}

/*
 * Click handler that only closes the sender activity's send-back dialog, leaving the selection and
 * layout untouched, unlike ClearSelectionListener, which resets both first.
 */
package app.sender.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;


public final class DismissClickListener implements View.OnClickListener {
    /**
     * Activity owning the dialog; fixed at construction.
     */
    public final SolSenderActivity activity;

    @Override
    public final void onClick(View view) {
        SolSenderActivity activity = this.activity;
        int defaultZero = SolSenderActivity.defaultZero;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getSendBackDialog().dismiss();
    }

    public DismissClickListener(SolSenderActivity activity) {
        this.activity = activity;
    }
}

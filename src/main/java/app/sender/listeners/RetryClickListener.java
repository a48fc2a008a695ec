/*
 * Reopens the privacy dialog. A copy that is already showing is dismissed first so two are not
 * stacked, then showPrivacyDialog shows it again; failures are only logged.
 */
package app.sender.listeners;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final SolSenderActivity activity;

    @Override
    public final void onClick(View v) {
        SolSenderActivity activity = this.activity;
        int defaultZero = SolSenderActivity.defaultZero;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            // The field is tested before its getter, so the getter is never called while the
            // dialog has not been created.
            if(activity.alertPrivacy!=null && activity.getAlertPrivacy().isShowing()){
                activity.getAlertPrivacy().dismiss();
            }
            activity.showPrivacyDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RetryClickListener(SolSenderActivity activity) {
        this.activity = activity;
    }
}

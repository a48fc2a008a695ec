/*
 * Rating dialog's later button: stores rateUsClicked as true in the activity's shared preferences,
 * written asynchronously through apply, then dismisses the rating dialog.
 */
package app.sender.listeners;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RateLaterListener implements View.OnClickListener {
    public final SolSenderActivity activity;

    @Override
    public final void onClick(View v) {
        SolSenderActivity activity = this.activity;
        int defaultZero = SolSenderActivity.defaultZero;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getSharedPref().edit().putBoolean("rateUsClicked", true).apply();
        activity.getRateDialog().dismiss();
    }

    public RateLaterListener(SolSenderActivity activity) {
        this.activity = activity;
    }
}

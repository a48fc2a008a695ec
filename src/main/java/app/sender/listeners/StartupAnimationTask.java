/*
 * Bounces the sender screen's menu button with the bounce animation. If the send/receive row is
 * visible, it also plays receiver_gone_anim on the row and hides it. Failures are logged under the
 * tag animeIssue instead of being thrown.
 */
package app.sender.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;

import android.util.Log;
import kotlin.jvm.internal.Intrinsics;

public final class StartupAnimationTask implements Runnable {
    public final SolSenderActivity activity;

    @Override
    public final void run() {
        SolSenderActivity activity = this.activity;
        int defaultZero = SolSenderActivity.defaultZero;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            Animation bounceAnim = AnimationUtils.loadAnimation(activity, R.anim.bounce);
            Intrinsics.checkNotNullExpressionValue(bounceAnim, "loadAnimation(this@SolSenderActivity, R.anim.bounce)");
            activity.findViewById(R.id.menuOpen).startAnimation(bounceAnim);
            // A visibility of 0 is View.VISIBLE, so a row that is already hidden is left alone and
            // its exit animation is not replayed.
            if (activity.findViewById(R.id.senderReceiveLin).getVisibility() == 0) {
                Animation receiverAnim = AnimationUtils.loadAnimation(activity, R.anim.receiver_gone_anim);
                Intrinsics.checkNotNullExpressionValue(receiverAnim, "loadAnimation(\n                        this@SolSenderActivity,\n                        R.anim.receiver_gone_anim\n                    )");
                activity.findViewById(R.id.senderReceiveLin).startAnimation(receiverAnim);
                // Set right after the animation starts; GONE also removes the row from layout, so
                // the rest of the screen takes its space.
                activity.findViewById(R.id.senderReceiveLin).setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Log.i("animeIssue", "startDefaultAnimation: SolSender 111 = " + ex + ' ');
        }
    }

    public StartupAnimationTask(SolSenderActivity activity) {
        this.activity = activity;
    }
}

/*
 * Click handler for the menu button that bounces the menu icon and toggles the senderReceiveLin
 * panel between shown and hidden, each direction with its own animation. Any exception is
 * swallowed, leaving the panel in whatever state it had reached.
 */
package app.sender.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;


public final class MenuToggleListener implements View.OnClickListener {
   public final SolSenderActivity activity;

   @Override
   public final void onClick(View view) {
      SolSenderActivity activity = this.activity;
      int defaultZero = SolSenderActivity.defaultZero;
      Intrinsics.checkNotNullParameter(activity, "this$0");

      try {
         Animation bounce = AnimationUtils.loadAnimation(activity, R.anim.bounce);
         Intrinsics.checkNotNullExpressionValue(bounce, "loadAnimation(this@SolSenderActivity, R.anim.bounce)");
         ((ImageView)activity.findViewById(R.id.menuOpen)).startAnimation(bounce);
         // Visibility 0 is View.VISIBLE; GONE and INVISIBLE both take the show path.
         if (((LinearLayout)activity.findViewById(R.id.senderReceiveLin)).getVisibility() == 0) {
            Animation toggle = AnimationUtils.loadAnimation(activity, R.anim.receiver_gone_anim);
            Intrinsics.checkNotNullExpressionValue(toggle, "loadAnimation(\n                            this@SolSenderActivity,\n                            R.anim.receiver_gone_anim\n                        )");
            ((LinearLayout)activity.findViewById(R.id.senderReceiveLin)).startAnimation(toggle);
            ((LinearLayout)activity.findViewById(R.id.senderReceiveLin)).setVisibility(View.GONE);
         } else {
            ((LinearLayout)activity.findViewById(R.id.senderReceiveLin)).setVisibility(View.VISIBLE);
            Animation toggle = AnimationUtils.loadAnimation(activity, R.anim.receiver_enter_anim);
            Intrinsics.checkNotNullExpressionValue(toggle, "loadAnimation(\n                            this@SolSenderActivity,\n                            R.anim.receiver_enter_anim\n                        )");
            ((LinearLayout)activity.findViewById(R.id.senderReceiveLin)).startAnimation(toggle);
         }
      } catch (Exception ignored) {
      }

   }

   public MenuToggleListener(SolSenderActivity activity) {
      this.activity = activity;
   }
}

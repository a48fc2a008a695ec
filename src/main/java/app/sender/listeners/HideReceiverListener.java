/*
 * Click handler that hides the receiver panel on the sender screen with the receiver_gone_anim
 * animation. It also hides the menu and shows the sender footer. Exceptions are printed.
 */
package app.sender.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;

public final class HideReceiverListener
  implements View.OnClickListener
{
  public final SolSenderActivity activity;
  
  public HideReceiverListener(SolSenderActivity senderActivity)
  {
    this.activity = senderActivity;
  }
  
  @Override
  public final void onClick(View view)
  {
    final SolSenderActivity senderActivity = this.activity;
    try
    {
      // The animation starts before the panel is set to GONE, so the parent keeps drawing the
      // panel while it animates out. The menu and footer change in the same click.
      Animation animation = AnimationUtils.loadAnimation(senderActivity, R.anim.receiver_gone_anim);
      ((LinearLayout)senderActivity.findViewById(R.id.senderReceiveLin)).startAnimation(animation);
      ((LinearLayout)senderActivity.findViewById(R.id.senderReceiveLin)).setVisibility(View.GONE);
      ((RelativeLayout)senderActivity.findViewById(R.id.menuRel)).setVisibility(View.GONE);
      ((LinearLayout)senderActivity.findViewById(R.id.senderFooter)).setVisibility(View.VISIBLE);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}

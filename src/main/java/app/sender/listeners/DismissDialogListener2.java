/*
 * Click handler that dismisses the Wi-Fi dialog returned by the sender activity's getWifiDialog.
 */
package app.sender.listeners;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;

public final class DismissDialogListener2
  implements View.OnClickListener
{
  public final SolSenderActivity activity;
  
  public DismissDialogListener2(SolSenderActivity senderActivity)
  {
    this.activity = senderActivity;
  }
  
  @Override
  public final void onClick(View view)
  {
    SolSenderActivity senderActivity = this.activity;
    // Nothing here catches exceptions, so a failure in getWifiDialog or dismiss reaches the
    // caller.
    senderActivity.getWifiDialog().dismiss();
  }
}

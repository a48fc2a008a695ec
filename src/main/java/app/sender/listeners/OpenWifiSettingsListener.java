/*
 * Click handler that opens the system Wi-Fi settings screen and then dismisses the sender
 * activity's Wi-Fi dialog. Failures are printed.
 */
package app.sender.listeners;

import android.content.Intent;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;

public final class OpenWifiSettingsListener
  implements View.OnClickListener
{
  public final SolSenderActivity activity;
  
  public OpenWifiSettingsListener(SolSenderActivity senderActivity)
  {
    this.activity = senderActivity;
  }
  
  @Override
  public final void onClick(View view)
  {
    SolSenderActivity senderActivity = this.activity;
    try
    {
      // If starting the settings activity throws, the dialog stays open, because the exception
      // skips the dismiss on the next line.
      senderActivity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
      senderActivity.getWifiDialog().dismiss();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}

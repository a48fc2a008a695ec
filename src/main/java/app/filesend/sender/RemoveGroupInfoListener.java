/*
 * Group-info callback that asks the Wi-Fi P2P manager to remove the current group, using the
 * manager and channel held by the scan activity.
 */
package app.filesend.sender;

import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pManager;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;

public final class RemoveGroupInfoListener
  implements WifiP2pManager.GroupInfoListener
{
  public final SolScanActivity activity;
  
  public RemoveGroupInfoListener(SolScanActivity scanActivity)
  {
    this.activity = scanActivity;
  }
  
  @Override
  public final void onGroupInfoAvailable(WifiP2pGroup group)
  {
    SolScanActivity scanActivity = this.activity;
    // If the group, manager or channel is null, the callback returns without sending any request.
    // The result of the removal goes to a new RemoveGroupListener.
    if (group != null)
    {
      WifiP2pManager manager = scanActivity.wifiP2pManager;
      if (manager != null)
      {
        WifiP2pManager.Channel channel = scanActivity.channel;
        if (channel != null) {
          manager.removeGroup(channel, new RemoveGroupListener());
        }
      }
    }
  }
}

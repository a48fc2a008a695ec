/*
 * Group-info callback that stores the Wi-Fi P2P group it receives in the scan activity's
 * wifiP2pGroup field, replacing any earlier value.
 */
package app.filesend.sender;

import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pManager;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;

public final class GroupInfoStoreListener
  implements WifiP2pManager.GroupInfoListener
{
  public final SolScanActivity activity;
  
  public GroupInfoStoreListener(SolScanActivity scanActivity)
  {
    this.activity = scanActivity;
  }
  
  @Override
  public final void onGroupInfoAvailable(WifiP2pGroup group)
  {
    SolScanActivity scanActivity = this.activity;
    // A null group is stored as it is.
    scanActivity.wifiP2pGroup = group;
  }
}

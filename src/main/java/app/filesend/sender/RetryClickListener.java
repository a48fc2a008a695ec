/*
 * Click handler for the retry button that resets the scan screen and restarts Wi-Fi P2P discovery.
 * It restores the send state and the hotspot option, shows the clock and scanning animations, and
 * restarts the scan timer. It then re-initializes the channel, deletes persistent groups, cancels
 * any pending connect, and clears local services and service requests. Last, it calls
 * startPeerDiscovery. An exception outside the group-deletion block silently ends the click.
 */
package app.filesend.sender;

import android.content.res.Resources;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;

import java.lang.reflect.Method;

public final class RetryClickListener
  implements View.OnClickListener
{
  public final SolScanActivity activity;
  
  public RetryClickListener(SolScanActivity scanActivity)
  {
    this.activity = scanActivity;
  }
  
  @Override
  public final void onClick(View view)
  {
    SolScanActivity scanActivity = this.activity;
    try
    {
      scanActivity.updateSendState(false);
      ((ImageView)scanActivity.findViewById(R.id.otherHotWay)).setEnabled(true);
      Resources resources = scanActivity.getResources();
      int colorRes = R.color.colorPrimary;
      ((TextView)scanActivity.findViewById(R.id.sendQrTextView)).setTextColor(resources.getColor(colorRes));
      ((LinearLayout)scanActivity.findViewById(R.id.againRetryLin)).setVisibility(View.GONE);
      scanActivity.resetPeerViews();
      ((LinearLayout)scanActivity.findViewById(R.id.wifiSendClockLin)).setVisibility(View.VISIBLE);
      ((LottieAnimationView)scanActivity.findViewById(R.id.lottieClockAnime)).playAnimation();
      ((LottieAnimationView)scanActivity.findViewById(R.id.lottieScanning)).setVisibility(View.VISIBLE);
      ((LottieAnimationView)scanActivity.findViewById(R.id.lottieScanning)).playAnimation();
      ((ImageView)scanActivity.findViewById(R.id.retrySendButton)).setVisibility(View.GONE);
      ((ImageView)scanActivity.findViewById(R.id.userIconSend)).setVisibility(View.VISIBLE);
      ((ImageView)scanActivity.findViewById(R.id.otherHotWay)).setVisibility(View.VISIBLE);
      CountDownTimer timer = scanActivity.scanTimer;
      if (timer != null) {
        timer.start();
      }
      WifiP2pManager manager = scanActivity.wifiP2pManager;
      if (manager != null)
      {
        // A new channel replaces the stored one before the cleanup calls, so those calls and
        // startPeerDiscovery all use it. With a null manager the click stops after the UI reset,
        // and discovery does not start.
        scanActivity.channel = manager.initialize(scanActivity, scanActivity.getMainLooper(), null);
        try
        {
          // Remove stored persistent groups with ids 0..31 through the hidden API
          Method[] methods = WifiP2pManager.class.getMethods();
          // getMethods lists public methods, so every entry with the matching name is invoked with
          // the same three arguments.
          int length = methods.length;
          int i = 0;
          while (i < length)
          {
            Method method = methods[i];
            i++;
            if ("deletePersistentGroup".equals(method.getName()))
            {
              int groupId = 0;
              while (true)
              {
                // Trace: groupId 0 is invoked and nextId 1 is not above 31, so groupId becomes 1.
                // The call for 31 gives nextId 32 and breaks the loop, which makes 32 calls in
                // all. The null third argument passes no result listener.
                int nextId = groupId + 1;
                method.invoke(scanActivity.wifiP2pManager, new Object[] { scanActivity.channel, Integer.valueOf(groupId), null });
                if (nextId > 31) {
                  break;
                }
                groupId = nextId;
              }
            }
          }
        }
        catch (Exception e)
        {
          // One failed invoke ends the deletion loop, but the cleanup calls below still run.
          e.printStackTrace();
        }
        // The manager field is read again before each call, and a call is skipped when it is null.
        WifiP2pManager cancelManager = scanActivity.wifiP2pManager;
        if (cancelManager != null) {
          cancelManager.cancelConnect(scanActivity.channel, new ConnectLogListener());
        }
        WifiP2pManager localServicesManager = scanActivity.wifiP2pManager;
        if (localServicesManager != null) {
          localServicesManager.clearLocalServices(scanActivity.channel, new ClearLocalServicesListener2());
        }
        WifiP2pManager requestsManager = scanActivity.wifiP2pManager;
        if (requestsManager != null) {
          requestsManager.clearServiceRequests(scanActivity.channel, new ClearServiceRequestsListener2());
        }
        scanActivity.startPeerDiscovery();
        return;
      }
    }
    catch (Exception e) {}
  }
}

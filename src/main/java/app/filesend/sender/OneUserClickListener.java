/*
 * Click handler for the first peer slot on the scan screen. It disables the alternative hotspot
 * option, greys the QR text and pauses the scanning animation. If discovery has listed any peer,
 * it dims the first icon, swaps the scan timer for the connect timer, disables and hides the other
 * slots, and asks the activity to connect to peers.get(0). Exceptions from view lookups or casts
 * are printed and end the click.
 */
package app.filesend.sender;

import android.net.wifi.p2p.WifiP2pDevice;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;

public final class OneUserClickListener
  implements View.OnClickListener
{
  public final SolScanActivity activity;
  
  public OneUserClickListener(SolScanActivity scanActivity)
  {
    this.activity = scanActivity;
  }
  
  @Override
  public final void onClick(View view)
  {
    final SolScanActivity scanActivity = this.activity;
    try
    {
      ((ImageView)scanActivity.findViewById(R.id.otherHotWay)).setEnabled(false);
      int colorRes = R.color.dim_grey_color;
      ((TextView)scanActivity.findViewById(R.id.sendQrTextView)).setTextColor(scanActivity.getResources().getColor(colorRes));
      ((LottieAnimationView)scanActivity.findViewById(R.id.lottieScanning)).pauseAnimation();
      // With an empty peer list, the greyed text and paused animation stay as set above, and no
      // connection is attempted.
      if (scanActivity.peers.size() > 0)
      {
        Glide.with(scanActivity).load(R.drawable.soluser_ico_dim).apply(scanActivity.iconOptions).into((ImageView)scanActivity.findViewById(R.id.userIconOne));
        // The scan countdown is cancelled before the connect countdown starts, so only the connect
        // countdown runs while the connection is tried.
        CountDownTimer timer = scanActivity.scanTimer;
        if (timer != null) {
          timer.cancel();
        }
        ((LinearLayout)scanActivity.findViewById(R.id.againRetryLin)).setVisibility(View.GONE);
        timer = scanActivity.connectTimer;
        if (timer != null) {
          timer.start();
        }
        ((LinearLayout)scanActivity.findViewById(R.id.wifiSendClockLin)).setVisibility(View.VISIBLE);
        ((LinearLayout)scanActivity.findViewById(R.id.userOneLin)).setEnabled(false);
        ((LinearLayout)scanActivity.findViewById(R.id.userTwoLin)).setEnabled(false);
        ((LinearLayout)scanActivity.findViewById(R.id.userThreeLin)).setEnabled(false);
        ((LinearLayout)scanActivity.findViewById(R.id.userFourLin)).setEnabled(false);
        ((LinearLayout)scanActivity.findViewById(R.id.userTwoLin)).setVisibility(View.GONE);
        ((LinearLayout)scanActivity.findViewById(R.id.userThreeLin)).setVisibility(View.GONE);
        ((LinearLayout)scanActivity.findViewById(R.id.userFourLin)).setVisibility(View.GONE);
        // By this point all four slots are disabled and slots two to four are hidden, so slot one
        // stays shown as the chosen target. The cast expects the list to hold WifiP2pDevice
        // objects.
        Object peer = scanActivity.peers.get(0);
        scanActivity.connectToDevice((WifiP2pDevice)peer);
        return;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}

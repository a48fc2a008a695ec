/*
 * Click handler for the third peer slot on the scan screen. It disables the hotspot option, greys
 * the QR text and pauses the scanning animation. When at least three peers are listed, it dims the
 * third icon, swaps the scan timer for the connect timer, disables all four slots, hides slots
 * one, two and four, and asks the activity to connect to peers.get(2). Exceptions are printed and
 * end the click.
 */
package app.filesend.sender;

import android.content.res.Resources;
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

public final class ThreeUsersClickListener
  implements View.OnClickListener
{
  public final SolScanActivity activity;
  
  public ThreeUsersClickListener(SolScanActivity scanActivity)
  {
    this.activity = scanActivity;
  }
  
  @Override
  public final void onClick(View view)
  {
    SolScanActivity scanActivity = this.activity;
    try
    {
      ((ImageView)scanActivity.findViewById(R.id.otherHotWay)).setEnabled(false);
      Resources resources = scanActivity.getResources();
      int colorRes = R.color.dim_grey_color;
      ((TextView)scanActivity.findViewById(R.id.sendQrTextView)).setTextColor(resources.getColor(colorRes));
      ((LottieAnimationView)scanActivity.findViewById(R.id.lottieScanning)).pauseAnimation();
      // Acts when a third peer is listed. Otherwise the hotspot option is
      // still disabled and the text greyed, but no connection follows.
      if ((scanActivity.peers.size() > 0) && (scanActivity.peers.size() > 2))
      {
        // Slot three stays visible with its dimmed icon to mark the chosen peer.
        Glide.with(scanActivity).load(R.drawable.soluser_ico_dim).apply(scanActivity.iconOptions).into((ImageView)scanActivity.findViewById(R.id.userIconThree));
        // Cancelling the scan countdown first leaves only the connect countdown running while the
        // connection is attempted.
        CountDownTimer timer = scanActivity.scanTimer;
        if (timer != null) {
          timer.cancel();
        }
        timer = scanActivity.connectTimer;
        if (timer != null) {
          timer.start();
        }
        ((LinearLayout)scanActivity.findViewById(R.id.wifiSendClockLin)).setVisibility(View.VISIBLE);
        ((LinearLayout)scanActivity.findViewById(R.id.userOneLin)).setEnabled(false);
        ((LinearLayout)scanActivity.findViewById(R.id.userTwoLin)).setEnabled(false);
        ((LinearLayout)scanActivity.findViewById(R.id.userThreeLin)).setEnabled(false);
        ((LinearLayout)scanActivity.findViewById(R.id.userFourLin)).setEnabled(false);
        ((LinearLayout)scanActivity.findViewById(R.id.userOneLin)).setVisibility(View.GONE);
        ((LinearLayout)scanActivity.findViewById(R.id.userTwoLin)).setVisibility(View.GONE);
        ((LinearLayout)scanActivity.findViewById(R.id.userFourLin)).setVisibility(View.GONE);
        // Index 2 is the third discovered peer, and the size check above ensures it exists. For
        // example, with exactly three peers it is the last entry. The cast expects WifiP2pDevice
        // elements.
        Object peer = scanActivity.peers.get(2);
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

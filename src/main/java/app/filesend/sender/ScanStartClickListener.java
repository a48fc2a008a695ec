/*
 * Handles a click on the scan screen that stops scanning and, when enough peers are listed, starts
 * connecting to one. It first disables the otherHotWay button, dims the QR prompt text and pauses
 * the scanning animation. With more than three peers it then switches timers, hides the first
 * three peer rows and connects to the peer at index 3. All its work reads and writes state on the
 * one screen passed to the constructor.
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

import kotlin.jvm.internal.Intrinsics;

public final class ScanStartClickListener implements View.OnClickListener {

    public final SolScanActivity scanActivity;

    @Override
    public final void onClick(View view) {
        SolScanActivity scanActivity = this.scanActivity;
        boolean completionPending = SolScanActivity.completionPending;
        Intrinsics.checkNotNullParameter(scanActivity, "this$0");

        // Any view lookup that returns null or a view of another type throws here and lands in the
        // catch below, skipping every later step.
        try {
            ((ImageView) scanActivity.findViewById(R.id.otherHotWay)).setEnabled(false);
            ((TextView) scanActivity.findViewById(R.id.sendQrTextView)).setTextColor(scanActivity.getResources().getColor(R.color.dim_grey_color));

            ((LottieAnimationView) scanActivity.findViewById(R.id.lottieScanning)).pauseAnimation();
            // A fourth peer triggers the connection. The size() > 0 check adds nothing
            // to the > 3 check. Fewer peers only disable the alternate option and the QR
            // text, and stop the animation.
            if (scanActivity.peers.size() > 0 && scanActivity.peers.size() > 3) {
                // Glide loads the dimmed icon into the fourth user slot, applying the screen's
                // shared iconOptions.
                Glide.with(scanActivity).load(R.drawable.soluser_ico_dim).apply(scanActivity.iconOptions).into((ImageView) scanActivity.findViewById(R.id.userIconFour));

                // The scan countdown is cancelled before the connect countdown starts, so only the
                // connect countdown runs while the connection is attempted.
                CountDownTimer countDownTimer = scanActivity.scanTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                CountDownTimer sendClockTimer = scanActivity.connectTimer;
                if (sendClockTimer != null) {
                    sendClockTimer.start();
                }
                ((LinearLayout) scanActivity.findViewById(R.id.wifiSendClockLin)).setVisibility(View.VISIBLE);
                ((LinearLayout) scanActivity.findViewById(R.id.userOneLin)).setEnabled(false);
                ((LinearLayout) scanActivity.findViewById(R.id.userTwoLin)).setEnabled(false);
                ((LinearLayout) scanActivity.findViewById(R.id.userThreeLin)).setEnabled(false);
                ((LinearLayout) scanActivity.findViewById(R.id.userFourLin)).setEnabled(false);

                ((LinearLayout) scanActivity.findViewById(R.id.userOneLin)).setVisibility(View.GONE);
                ((LinearLayout) scanActivity.findViewById(R.id.userTwoLin)).setVisibility(View.GONE);
                ((LinearLayout) scanActivity.findViewById(R.id.userThreeLin)).setVisibility(View.GONE);

                // Index 3 is the fourth peer, the one whose icon was dimmed above; the element is
                // cast to WifiP2pDevice before connecting.
                Object peer = scanActivity.peers.get(3);
                Intrinsics.checkNotNullExpressionValue(peer, "peers[3]");
                scanActivity.connectToDevice((WifiP2pDevice) peer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ScanStartClickListener(SolScanActivity scanActivity) {
        this.scanActivity = scanActivity;
    }
}

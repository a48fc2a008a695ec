/*
 * Runs a 21-second scan countdown for SolScanActivity and shows the seconds left in a text view
 * once a second. When the countdown ends, the layout depends on the peer list. An empty list hides
 * the clock, the scanning animation and the user icon, then shows the retry and other-way buttons.
 * A non-empty list only hides the clock, shows the retry row and pauses the scanning animation.
 */
package app.filesend.sender;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;

public final class ScanCountdownTimer extends CountDownTimer {
    public final SolScanActivity activity;

    public ScanCountdownTimer(SolScanActivity solScanActivity) {
        // The timer runs 21000 ms with a tick every 1000 ms, so the label steps down one second at
        // a time until onFinish runs.
        super(21000L, 1000L);
        activity = solScanActivity;
    }

    public void onTick(long millisUntilFinished) {
        try {
            TextView sendQr = (TextView) activity.findViewById(R.id.hotSendClock);
            // Integer division drops the fraction, so a tick with 14600 ms left shows "14 sec",
            // and a first tick at 20990 ms shows "20 sec".
            sendQr.setText(millisUntilFinished / 1000 + " sec");
        } catch (Exception e) {

        }
    }

    public void onFinish() {
        // Any missing view, bad cast or activity error is swallowed, so a failure part-way leaves
        // the later views unchanged.
        try {
            // peers is read only once, here at the end; an empty list takes the no-devices layout,
            // and any other size takes the retry-row layout.
            if (activity.peers.isEmpty()) {
                LinearLayout sendClock = (LinearLayout) activity.findViewById(R.id.wifiSendClockLin);
                sendClock.setVisibility(View.GONE);
                LottieAnimationView clockAnimation = (LottieAnimationView) activity.findViewById(R.id.lottieClockAnime);
                clockAnimation.pauseAnimation();
                LottieAnimationView scanningAnimation = (LottieAnimationView) activity.findViewById(R.id.lottieScanning);
                scanningAnimation.setVisibility(View.GONE);
                LottieAnimationView scanningAnimationView = (LottieAnimationView) activity.findViewById(R.id.lottieScanning);
                scanningAnimationView.pauseAnimation();
                ImageView userIcon = (ImageView) activity.findViewById(R.id.userIconSend);
                userIcon.setVisibility(View.GONE);
                // The activity's own no-devices handling runs after the scan visuals are hidden
                // and before the retry and other-way buttons appear.
                activity.onNoDevicesFound();
                ImageView retryButton = (ImageView) activity.findViewById(R.id.retrySendButton);
                retryButton.setVisibility(View.VISIBLE);
                ImageView otherWayButton = (ImageView) activity.findViewById(R.id.otherHotWay);
                otherWayButton.setVisibility(View.VISIBLE);
                ImageView otherWayButtonView = (ImageView) activity.findViewById(R.id.otherHotWay);
                // Only this branch re-enables the other-way button; the peers-found branch just
                // makes it visible.
                otherWayButtonView.setEnabled(true);
                TextView textView = (TextView) activity.findViewById(R.id.sendQrTextView);
                textView.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            } else {
                LinearLayout sendClock2 = (LinearLayout) activity.findViewById(R.id.wifiSendClockLin);
                sendClock2.setVisibility(View.GONE);
                LinearLayout againLin = (LinearLayout) activity.findViewById(R.id.againRetryLin);
                againLin.setVisibility(View.VISIBLE);
                ImageView otherWayIcon = (ImageView) activity.findViewById(R.id.otherHotWay);
                otherWayIcon.setVisibility(View.VISIBLE);
                LottieAnimationView scanningLottie = (LottieAnimationView) activity.findViewById(R.id.lottieScanning);
                scanningLottie.pauseAnimation();
            }
        } catch (Exception e) {

        }
    }
}

/*
 * Counts down 16 s in 1 s steps, writing the seconds left into hotSendClock. On expiry it switches
 * the scan screen into its retry view: showRetryState runs, the clock and scanning animations are
 * paused and hidden, and retrySendButton and otherHotWay are shown and enabled. Exceptions in
 * either callback are swallowed.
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

public final class SendClockTimer extends CountDownTimer {
    public final SolScanActivity activity;

    @Override
    public void onFinish() {
        try {
            SolScanActivity activity = this.activity;
            boolean pending = SolScanActivity.completionPending;
            // Once retrySendButton is visible, PeerListUpdater stops filling rows and empties each
            // new peer list until RetryScanClickListener hides the button again.
            activity.showRetryState();
            ((LinearLayout) this.activity.findViewById(R.id.wifiSendClockLin)).setVisibility(View.GONE);
            ((LottieAnimationView) this.activity.findViewById(R.id.lottieClockAnime)).pauseAnimation();
            ((LottieAnimationView) this.activity.findViewById(R.id.lottieScanning)).setVisibility(View.GONE);
            ((LottieAnimationView) this.activity.findViewById(R.id.lottieScanning)).pauseAnimation();
            ((ImageView) this.activity.findViewById(R.id.userIconSend)).setVisibility(View.GONE);
            ((ImageView) this.activity.findViewById(R.id.retrySendButton)).setVisibility(View.VISIBLE);
            ((ImageView) this.activity.findViewById(R.id.otherHotWay)).setVisibility(View.VISIBLE);
            ((ImageView) this.activity.findViewById(R.id.otherHotWay)).setEnabled(true);
            ((TextView) this.activity.findViewById(R.id.sendQrTextView)).setTextColor(this.activity.getResources().getColor(R.color.colorPrimary));
        } catch (Exception unused) {
        }
    }

    public SendClockTimer(SolScanActivity activity) {
        // 16000 ms in total with a 1000 ms interval gives about 16 ticks per run.
        super(16000L, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 15400 ms left shows "15 sec".
        try {
            ((TextView) this.activity.findViewById(R.id.hotSendClock)).setText(String.valueOf(millisUntilFinished / ((long) 1000)) + " sec");
        } catch (Exception unused) {
        }
    }
}

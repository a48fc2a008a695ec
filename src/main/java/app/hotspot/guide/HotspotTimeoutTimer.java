/*
 * Counts down the wait for a hotspot connection on SolSenderHotspot. Each second it writes the
 * remaining whole seconds into the clock text. When the 16 seconds run out, it swaps the sending
 * views for the retry state and clears the connection flags. The reset in onFinish matches the one
 * NetworkUnavailableRunnable performs, and RetrySendClickListener turns these view changes back.
 */
package app.hotspot.guide;

import android.os.CountDownTimer;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot;

public final class HotspotTimeoutTimer extends CountDownTimer {
    public final SolSenderHotspot hotspot;

    public HotspotTimeoutTimer(SolSenderHotspot hotspot) {
        // The timer runs 16000 ms in total and ticks every 1000 ms, so about sixteen ticks happen
        // before onFinish.
        super(16000L, 1000L);
        this.hotspot = hotspot;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 15400 ms left shows "15 sec". Any failure, such as a
        // missing view, is ignored and the countdown keeps going.
        try {
            ((TextView) this.hotspot.getViewBinding().findViewById(R.id.hotConnectClock)).setText(String.valueOf(millisUntilFinished / 1000) + " sec");
        } catch (Exception e) {
        }
    }

    @Override
    public void onFinish() {
        try {
            ((LinearLayout) this.hotspot.getViewBinding().findViewById(R.id.hotSendClockLin)).setVisibility(View.GONE);
            ((LinearLayout) this.hotspot.getViewBinding().findViewById(R.id.hotConnectingLin)).setVisibility(View.GONE);
            ((LottieAnimationView) this.hotspot.getViewBinding().findViewById(R.id.lottieClockAnime)).pauseAnimation();
            ((LottieAnimationView) this.hotspot.getViewBinding().findViewById(R.id.hotSendLottie)).setVisibility(View.GONE);
            ((LottieAnimationView) this.hotspot.getViewBinding().findViewById(R.id.hotSendLottie)).pauseAnimation();
            ((SurfaceView) this.hotspot.getViewBinding().findViewById(R.id.sendSurfaceView)).setVisibility(View.GONE);
            ((ImageView) this.hotspot.getViewBinding().findViewById(R.id.retrySendButton)).setVisibility(View.VISIBLE);
            ((ImageView) this.hotspot.getViewBinding().findViewById(R.id.otherWifiWay)).setEnabled(true);
            ((TextView) this.hotspot.getViewBinding().findViewById(R.id.sendWifiTextView)).setTextColor(this.hotspot.getResources().getColor(R.color.colorPrimary));
            ((ImageView) this.hotspot.getViewBinding().findViewById(R.id.otherWifiWay)).setVisibility(View.VISIBLE);
            // Zeroing attempts and clearing both flags lets a new connect start from scratch after
            // the timeout. These lines sit after the view calls, so an exception in those calls
            // skips the reset.
            this.hotspot.connectAttempts = 0;
            this.hotspot.isBarcodeHandled = false;
            this.hotspot.isConnecting = false;
        } catch (Exception e) {
        }
    }
}

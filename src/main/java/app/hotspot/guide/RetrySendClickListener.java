/*
 * Retry button handler that returns the hotspot screen to its waiting state, turning back what
 * HotspotTimeoutTimer.onFinish and NetworkUnavailableRunnable set. It hides the connecting panel
 * and the retry button, shows and plays the clock and sending animations, shows the surface view,
 * restarts the hotspot timer and clears the connection counters. isConnecting is not touched here.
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

public final class RetrySendClickListener implements View.OnClickListener {
    public final SolSenderHotspot hotspot;

    public RetrySendClickListener(SolSenderHotspot solSenderHotspot) {
        this.hotspot = solSenderHotspot;
    }

    @Override
    public final void onClick(View view) {
        try {
            ((ImageView) this.hotspot.getViewBinding().findViewById(R.id.otherWifiWay)).setEnabled(true);
            ((TextView) this.hotspot.getViewBinding().findViewById(R.id.sendWifiTextView)).setTextColor(this.hotspot.getResources().getColor(R.color.colorPrimary));
            ((LinearLayout) this.hotspot.getViewBinding().findViewById(R.id.hotConnectingLin)).setVisibility(View.GONE);
            ((LinearLayout) this.hotspot.getViewBinding().findViewById(R.id.hotSendClockLin)).setVisibility(View.VISIBLE);
            ((LottieAnimationView) this.hotspot.getViewBinding().findViewById(R.id.lottieClockAnime)).playAnimation();
            ((LottieAnimationView) this.hotspot.getViewBinding().findViewById(R.id.hotSendLottie)).setVisibility(View.VISIBLE);
            ((LottieAnimationView) this.hotspot.getViewBinding().findViewById(R.id.hotSendLottie)).playAnimation();
            ((SurfaceView) this.hotspot.getViewBinding().findViewById(R.id.sendSurfaceView)).setVisibility(View.VISIBLE);
            ((ImageView) this.hotspot.getViewBinding().findViewById(R.id.retrySendButton)).setVisibility(View.GONE);
            // Calling start on a CountDownTimer begins a fresh full-length wait. A null timer is
            // skipped without error.
            CountDownTimer timer = this.hotspot.hotspotTimer;
            if (timer != null) {
                timer.start();
            }
            // Clearing isBarcodeHandled and connectAttempts lets the next attempt be handled from
            // zero.
            this.hotspot.isBarcodeHandled = false;
            this.hotspot.connectAttempts = 0;
        } catch (Exception e) {
        }
    }
}

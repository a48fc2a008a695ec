/*
 * Puts the hotspot screen into its retry state when the network could not be reached. It shows a
 * short toast, cancels the connect timer, marks the network as unavailable, hides the clock,
 * connecting and sending-animation views, shows the retry button and the other wifi option, and
 * resets the connection flags. The view and flag changes match HotspotTimeoutTimer.onFinish, but
 * here no exception is caught.
 */
package app.hotspot.guide;

import android.os.CountDownTimer;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot;

public final class NetworkUnavailableRunnable implements Runnable {
    public final SolSenderHotspot hotspot;

    public NetworkUnavailableRunnable(SolSenderHotspot solSenderHotspot) {
        this.hotspot = solSenderHotspot;
    }

    @Override
    public final void run() {
        // Duration 0 is Toast.LENGTH_SHORT. The UI calls run directly, so this must execute on the
        // UI thread.
        Toast.makeText(this.hotspot.getApplicationContext(), "Network unavailable. Try again", 0).show();
        // Cancelling connectTimer first stops its callbacks from changing these views afterward. A
        // null timer is skipped.
        CountDownTimer timer = this.hotspot.connectTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.hotspot.isNetworkUnavailable = true;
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
        // Clearing the attempt count and both flags lets the retry button start a new attempt from
        // zero.
        this.hotspot.connectAttempts = 0;
        this.hotspot.isBarcodeHandled = false;
        this.hotspot.isConnecting = false;
    }
}

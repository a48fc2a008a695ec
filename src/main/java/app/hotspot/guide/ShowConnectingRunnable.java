/*
 * Shows the connecting panel and hides the waiting clock, pausing both animations. The sending
 * animation and the surface view become INVISIBLE rather than GONE, so they keep their layout
 * space while connecting. The retry state set by HotspotTimeoutTimer and
 * NetworkUnavailableRunnable removes them instead. Because it touches views, it must run on the UI
 * thread.
 */
package app.hotspot.guide;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot;

public final class ShowConnectingRunnable implements Runnable {
    public final SolSenderHotspot hotspot;

    public ShowConnectingRunnable(SolSenderHotspot solSenderHotspot) {
        this.hotspot = solSenderHotspot;
    }

    @Override
    public final void run() {
        ((LinearLayout) this.hotspot.getViewBinding().findViewById(R.id.hotConnectingLin)).setVisibility(View.VISIBLE);
        ((LinearLayout) this.hotspot.getViewBinding().findViewById(R.id.hotSendClockLin)).setVisibility(View.GONE);
        ((LottieAnimationView) this.hotspot.getViewBinding().findViewById(R.id.lottieClockAnime)).pauseAnimation();
        ((LottieAnimationView) this.hotspot.getViewBinding().findViewById(R.id.hotSendLottie)).setVisibility(View.INVISIBLE);
        ((LottieAnimationView) this.hotspot.getViewBinding().findViewById(R.id.hotSendLottie)).pauseAnimation();
        ((SurfaceView) this.hotspot.getViewBinding().findViewById(R.id.sendSurfaceView)).setVisibility(View.INVISIBLE);
    }
}

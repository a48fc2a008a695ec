/*
 * Counts down 21 seconds, writing the seconds left into the hotspot screen's clock text on each
 * tick. When time runs out, it swaps the waiting views for the retry controls. Every view is
 * looked up through getViewBinding() on the shared SolSenderHotspot, so that layout must hold each
 * ID with the type it is cast to here.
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

    public final class ProgressTimer extends CountDownTimer {
        public final  SolSenderHotspot hotspot;

        public ProgressTimer(SolSenderHotspot solSenderHotspot) {
            // 21000 ms in all, with a tick every 1000 ms.
            super(21000, 1000);
            this.hotspot = solSenderHotspot;
        }


        @Override
        public void onFinish() {
            View findViewById;
            try {
                // Hides the clock, both Lottie animations and the surface view, shows the retry
                // button, and re-enables the other-Wi-Fi option with its label back in the primary
                // color. If a lookup or cast fails, the catch below stops the remaining steps
                // silently, so the screen can be left half switched.
                findViewById= hotspot.getViewBinding().findViewById(R.id.hotSendClockLin);
                ((LinearLayout) findViewById).setVisibility(View.GONE);
                ((LottieAnimationView) hotspot.getViewBinding().findViewById(R.id.lottieClockAnime)).pauseAnimation();
                ((LottieAnimationView) hotspot.getViewBinding().findViewById(R.id.hotSendLottie)).setVisibility(View.GONE);
                ((LottieAnimationView) hotspot.getViewBinding().findViewById(R.id.hotSendLottie)).pauseAnimation();
                ((SurfaceView) hotspot.getViewBinding().findViewById(R.id.sendSurfaceView)).setVisibility(View.GONE);
                ((ImageView) hotspot.getViewBinding().findViewById(R.id.retrySendButton)).setVisibility(View.VISIBLE);
                ((ImageView) hotspot.getViewBinding().findViewById(R.id.otherWifiWay)).setEnabled(true);
                ((TextView) hotspot.getViewBinding().findViewById(R.id.sendWifiTextView)).setTextColor(hotspot.getResources().getColor(R.color.colorPrimary));
                ((ImageView) hotspot.getViewBinding().findViewById(R.id.otherWifiWay)).setVisibility(View.VISIBLE);
            } catch (Exception unused) {
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                StringBuilder sb = new StringBuilder();
                // Integer division drops the remainder. For example, 20999 ms left shows as "20
                // sec" and 999 ms shows as "0 sec".
                sb.append(millisUntilFinished / 1000);
                sb.append(" sec");
                ((TextView) hotspot.getViewBinding().findViewById(R.id.hotSendClock)).setText(sb.toString());
            } catch (Exception unused) {
            }
        }
    }

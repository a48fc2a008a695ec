/*
 * Drives the 21-second scan countdown on the receiver screen. Each one-second tick writes the
 * whole seconds left into the clock label. When time runs out, the clock and scan animations are
 * hidden and paused, and the retry and alternative-hotspot buttons are shown.
 */
package app.receiver.scan;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solReceiverMod.SolReceiverScan;

public final class ScanCountdownTimer extends CountDownTimer {
    public final SolReceiverScan scanActivity;

    public ScanCountdownTimer(SolReceiverScan solReceiverScan) {
        // 21000 ms at 1000 ms intervals. The label uses integer division, so 14999 ms remaining
        // shows "14 sec".
        super(21000L, 1000L);
        this.scanActivity = solReceiverScan;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        // Any lookup or cast failure, such as a view missing from the current layout, is
        // swallowed, which can leave the screen partly switched.
        try {
            ((LinearLayout) this.scanActivity.findViewById(R.id.wifiRecClockLin)).setVisibility(View.GONE);
            ((LottieAnimationView) this.scanActivity.findViewById(R.id.lottieClockAnime)).pauseAnimation();
            ((ImageView) this.scanActivity.findViewById(R.id.userIconRec)).setVisibility(View.GONE);
            ((LottieAnimationView) this.scanActivity.findViewById(R.id.lottieReceiverScan)).setVisibility(View.GONE);
            ((LottieAnimationView) this.scanActivity.findViewById(R.id.lottieReceiverScan)).pauseAnimation();
            ((ImageView) this.scanActivity.findViewById(R.id.retryRecButton)).setVisibility(View.VISIBLE);
            ((ImageView) this.scanActivity.findViewById(R.id.otherHotWay)).setVisibility(View.VISIBLE);
        } catch (Exception unused) {
        }
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        try {
            ((TextView) this.scanActivity.findViewById(R.id.wifiRecClock)).setText(millisUntilFinished / 1000 + " sec");
        } catch (Exception unused) {
        }
    }
}

/*
 * Handles the retry button by restoring the waiting state: it shows the clock row and plays its
 * animation. It then shows the progress bar, hides the retry button, starts the activity's scan
 * timer again if one exists and asks the activity to start the hotspot. The other-Wi-Fi button is
 * left as it was. Exceptions are swallowed, so a failure can leave the UI half switched.
 */
package app.receiver.hotspot;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.airbnb.lottie.LottieAnimationView;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solRecHotspot.SolReceiverHotspot;

public final class RetryClickListener implements View.OnClickListener {
    public final SolReceiverHotspot activity;
    
    public RetryClickListener(SolReceiverHotspot activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        
        try {
            ((LinearLayout)activity.getViewBinding().findViewById(R.id.hotRecClockLin)).setVisibility(View.VISIBLE);
            ((LottieAnimationView)activity.getViewBinding().findViewById(R.id.lottieClockAnime)).playAnimation();
            ((ProgressBar)activity.getViewBinding().findViewById(R.id.receiveHotProgress)).setVisibility(View.VISIBLE);
            ((ImageView)activity.getViewBinding().findViewById(R.id.retryHotButton)).setVisibility(View.GONE);
            if (activity.scanTimer != null) {
                activity.scanTimer.start();
            }
            activity.startHotspot();
        } catch (Exception ignored) {
        }
    }
}

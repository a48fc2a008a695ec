/*
 * Opens the file-history screen, putting a loaded interstitial ad in front of it when one is
 * available. The ad is read from the static InterstitialHolder slot; when it is shown, the history
 * screen is handed to an InterstitialShowAndLaunch callback instead of being started here.
 */
package app.sender.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.SolHistoryMain;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.interstitial.InterstitialHolder;
import app.ads.interstitial.InterstitialShowAndLaunch;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryButtonListener implements View.OnClickListener {
    public final SolSenderActivity activity;

    @Override
    public final void onClick(View v) {
        Activity activity = this.activity;
        int defaultZero = SolSenderActivity.defaultZero;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Any exception is swallowed, so a failed show or launch leaves the user on this screen
        // with no message.
        try {
            InterstitialAd current = InterstitialHolder.interstitialAd;
            boolean adShown = false;
            // The ad path is skipped when no ad is held or the activity is finishing; adShown then
            // stays false and the history screen is started directly.
            if (current != null && !activity.isFinishing()) {
                InterstitialAd interstitial = InterstitialHolder.interstitialAd;
                if (interstitial != null) {
                    interstitial.show(activity);
                }
                // The static slot is read again rather than reusing current, so each step acts on
                // whatever ad the holder has at that moment.
                InterstitialAd callbackTarget = InterstitialHolder.interstitialAd;
                if (callbackTarget != null) {
                    callbackTarget.setFullScreenContentCallback(new InterstitialShowAndLaunch(activity, SolHistoryMain.class, false));
                }
                adShown = true;
            }
            if (!adShown) {
                Intent history = new Intent(activity, SolHistoryMain.class);
                activity.startActivity(history);
            }
        } catch (Exception ignored) {
        }
    }

    public HistoryButtonListener(SolSenderActivity activity) {
        this.activity = activity;
    }
}

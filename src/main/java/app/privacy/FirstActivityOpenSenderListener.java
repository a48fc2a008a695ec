/*
 * Opens the sender screen, with an interstitial ad in front when InterstitialHolder has one ready
 * and the activity is not finishing. In that case the ad is shown, and an
 * InterstitialShowAndLaunch callback is attached that starts SolSenderActivity. With no ad, or
 * while finishing, SolSenderActivity is started directly. Any exception is swallowed, leaving the
 * user on FirstActivity.
 */
package app.privacy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.interstitial.InterstitialHolder;
import app.ads.interstitial.InterstitialShowAndLaunch;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities.FirstActivity;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;

    public final class FirstActivityOpenSenderListener implements View.OnClickListener {
        public final  FirstActivity activity;

        public FirstActivityOpenSenderListener(FirstActivity firstActivity) {
            this.activity = firstActivity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            Activity activity = this.activity;
            int initialValue = FirstActivity.INITIAL_VALUE;
            try {
                // The first read decides the path. The later reads repeat the null check, because
                // the static field may change between steps.
                InterstitialAd loadedAd = InterstitialHolder.interstitialAd;
                boolean shown = false;
                if (loadedAd != null && !activity.isFinishing()) {
                    InterstitialAd showAd = InterstitialHolder.interstitialAd;
                    if (showAd != null) {
                        showAd.show(activity);
                    }
                    InterstitialAd callbackAd = InterstitialHolder.interstitialAd;
                    if (callbackAd != null) {
                        // opens the sender screen once the ad is closed
                        callbackAd.setFullScreenContentCallback(new InterstitialShowAndLaunch(activity, SolSenderActivity.class, false));
                    }
                    // Setting this flag stops the fallback launch below, even if one of the later
                    // reads came back null.
                    shown = true;
                }
                if (!shown) {
                    activity.startActivity(new Intent(activity, SolSenderActivity.class));
                }
            } catch (Exception unused) {
            }
        }
    }

/*
 * Opens the file history screen, putting a preloaded interstitial ad in front of it when one is
 * held. If InterstitialHolder has an ad and the activity is not finishing, the ad is shown and
 * given an InterstitialShowAndLaunch callback that starts SolHistoryMain. Otherwise SolHistoryMain
 * is started at once with a plain intent.
 */
package app.privacy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.interstitial.InterstitialHolder;
import app.ads.interstitial.InterstitialShowAndLaunch;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities.FirstActivity;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.SolHistoryMain;

    public final class FirstActivityOpenHistoryListener implements View.OnClickListener {
        public final  FirstActivity activity;

        public FirstActivityOpenHistoryListener(FirstActivity firstActivity) {
            this.activity = firstActivity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            Activity activity = this.activity;
            int initialValue = FirstActivity.INITIAL_VALUE;
            try {
                // The static holder is read again at each step, so every null check sees the value
                // current at that moment.
                InterstitialAd loadedAd = InterstitialHolder.interstitialAd;
                boolean shown = false;
                // Both conditions are needed for the ad path: a held ad, and an activity that can
                // still show it.
                if (loadedAd != null && !activity.isFinishing()) {
                    InterstitialAd showAd = InterstitialHolder.interstitialAd;
                    if (showAd != null) {
                        showAd.show(activity);
                    }
                    InterstitialAd callbackAd = InterstitialHolder.interstitialAd;
                    if (callbackAd != null) {
                        // opens the history screen once the ad is closed
                        callbackAd.setFullScreenContentCallback(new InterstitialShowAndLaunch(activity, SolHistoryMain.class, false));
                    }
                    // Once the first read found an ad, the direct launch below is skipped, and
                    // navigation depends on the ad callback.
                    shown = true;
                }
                // This branch is reached with no ad held or with the activity finishing.
                if (!shown) {
                    activity.startActivity(new Intent(activity, SolHistoryMain.class));
                }
            } catch (Exception unused) {
            }
        }
    }

/*
 * Reacts to the end of a full-screen interstitial by opening a target activity and, if asked,
 * finishing the current one. Both the dismissed path and the failed-to-show path clear
 * InterstitialHolder and then navigate, so the user reaches the target screen whether or not the
 * ad appeared. Only the dismissed path also requests the next ad, and InterstitialLoadListener
 * stores that result in the holder.
 */
package app.ads.interstitial;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;


public final class InterstitialShowAndLaunch extends FullScreenContentCallback {
    public final Activity activity;
    public final Class<?> targetClass;
    /**
     * When true, the launching activity is finished right after startActivity, so it leaves the
     * back stack.
     */
    public final boolean finishAfterLaunch;

    // Preloads the next interstitial, then opens the target screen.
    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared first so the ad just shown is not reused; the slot stays null until the load
        // below succeeds.
        InterstitialHolder.interstitialAd = null;
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            InterstitialAd.load(activity, activity.getResources().getString(R.string.bidding_interstitial), adRequest, new InterstitialLoadListener());
        } catch (Resources.NotFoundException exception) {
            // A missing ad unit string skips only the preload; the navigation below still runs.
            exception.printStackTrace();
        }
        Intent intent = new Intent(this.activity, this.targetClass);
        this.activity.startActivity(intent);
        if (this.finishAfterLaunch) {
            this.activity.finish();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        InterstitialHolder.interstitialAd = null;
        this.activity.startActivity(new Intent(this.activity, this.targetClass));
        if (this.finishAfterLaunch) {
            this.activity.finish();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    public InterstitialShowAndLaunch(Activity activity, Class<?> cls, boolean z) {
        this.activity = activity;
        this.targetClass = cls;
        this.finishAfterLaunch = z;
    }
}

/*
 * Receives the outcome of an interstitial load request and writes it to the shared
 * InterstitialHolder slot, so readers of the slot see either the most recently loaded ad or null
 * after a failure.
 */
package app.ads.interstitial;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;


/**
 * Ad load callbacks. They keep InterstitialHolder.interstitialAd in step with the latest result.
 */
public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // A failed load empties the slot, discarding any ad stored by an earlier load.
        InterstitialHolder.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd obj) {
        InterstitialAd interstitialAd = obj;
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        InterstitialHolder.interstitialAd = interstitialAd;
    }
}

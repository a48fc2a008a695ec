package app.ads.interstitial;

import com.google.android.gms.ads.interstitial.InterstitialAd;

// Interstitial ad loaded in advance, or null when none is ready.
public final class InterstitialHolder {
    /**
     * Static, so it outlives any single activity. Readers must handle null.
     */
    public static InterstitialAd interstitialAd;
}

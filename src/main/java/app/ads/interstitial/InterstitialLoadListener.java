package app.ads.interstitial;

import kotlin.jvm.internal.Intrinsics;

import e.e.b.b.a.l;


/**
 * Ad load callbacks. They keep InterstitialHolder.ad in step with the latest result.
 */
public final class InterstitialLoadListener extends e.e.b.b.a.x.b_2 {
    @Override
    public void a(l loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // After a load error no ad is ready, so the holder goes back to null.
        InterstitialHolder.ad = null;
    }

    @Override
    public void b(Object obj) {
        e.e.b.b.a.x.a interstitialAd = (e.e.b.b.a.x.a) obj;
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        // The loaded ad replaces any earlier one held for the next show.
        InterstitialHolder.ad = interstitialAd;
    }
}

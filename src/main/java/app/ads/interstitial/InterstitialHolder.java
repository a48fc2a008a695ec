package app.ads.interstitial;

// Interstitial ad loaded in advance, or null when none is ready.
public final class InterstitialHolder {
    /**
     * Static, so it outlives any single activity. Readers must handle null.
     */
    public static e.e.b.b.a.x.a ad;
}

/*
 * Runs once the Mobile Ads SDK finishes starting on the splash screen, and begins loading an
 * interstitial ad for later use. It first walks the adapter status map. It then builds a default
 * request and loads the ad unit named by R.string.bidding_interstitial, with
 * InterstitialLoadListener taking the result.
 */
package app.privacy;

import android.content.res.Resources;
import android.util.Log;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities.SolSplash;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.interstitial.InterstitialLoadListener;

import java.util.Map;

    public final class SplashBidLoadListener implements OnInitializationCompleteListener {
        public final  SolSplash splash;

        public SplashBidLoadListener(SolSplash solSplash) {
            this.splash = solSplash;
        }

        @Override
        public final void onInitializationComplete(InitializationStatus status) {
            SolSplash splash = this.splash;
            int initialValue = SolSplash.INITIAL_VALUE;
            try {
                Map<String, AdapterStatus> map = status.getAdapterStatusMap();
                // Each adapter's status is fetched by key. An exception while walking the map is
                // logged and printed, and it does not stop the ad load below.
                for (String key : map.keySet()) {
                    AdapterStatus adapterStatus = map.get(key);
                }
            } catch (Exception e) {
                Log.i("MyAppBid", "Adapter name: %s, Description: %s, Latency: Erorrrrrrr = " + e);
                e.printStackTrace();
            }
            try {
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest request = new AdRequest(builder);
                // Only a missing string resource is caught here. Any other exception from load()
                // escapes this callback.
                InterstitialAd.load(splash, splash.getResources().getString(R.string.bidding_interstitial), request, new InterstitialLoadListener());
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

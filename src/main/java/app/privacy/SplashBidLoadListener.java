package app.privacy;

import android.content.res.Resources;
import android.util.Log;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities.SolSplash;

import app.ads.interstitial.InterstitialLoadListener;

import java.util.Map;

    /**
     * Walks the adapter map of the status it receives. Then starts loading the
     * bidding_interstitial ad with InterstitialLoadListener.
     */
    public final class SplashBidLoadListener implements e.e.b.b.a.v.c_2 {
        public final  SolSplash splash;

        public SplashBidLoadListener(SolSplash solSplash) {
            this.splash = solSplash;
        }

        @Override
        public final void a(e.e.b.b.a.v.b_2 status) {
            SolSplash splash = this.splash;
            int initialValue = SolSplash.INITIAL_VALUE;
            try {
                Map<String, e.e.b.b.a.v.a> map = status.a();
                // Each entry is read and not used. An exception here is only logged, and the load
                // below still runs.
                for (String key : map.keySet()) {
                    e.e.b.b.a.v.a adapterStatus = map.get(key);
                }
            } catch (Exception e) {
                Log.i("MyAppBid", "Adapter name: %s, Description: %s, Latency: Erorrrrrrr = " + e);
                e.printStackTrace();
            }
            try {
                e.e.b.b.a.e_2.a builder = new e.e.b.b.a.e_2.a();
                e.e.b.b.a.e_2 request = new e.e.b.b.a.e_2(builder);
                e.e.b.b.a.x.a.a(splash, splash.getResources().getString(R.string.bidding_interstitial), request, new InterstitialLoadListener());
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

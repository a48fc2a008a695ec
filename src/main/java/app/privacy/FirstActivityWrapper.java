/*
 * Native ad load listener. Once an ad arrives, it finds the nativeTemplate view in FirstActivity,
 * stores it with setTemplate and hands it the ad.
 */
package app.privacy;

import com.google.android.gms.ads.nativead.NativeAd;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities.FirstActivity;

    /**
     * Shows a loaded native ad in the home screen's template view.
     */
    public final class FirstActivityWrapper implements NativeAd.OnNativeAdLoadedListener {
        public final FirstActivity activity;

        public FirstActivityWrapper(FirstActivity firstActivity) {
            this.activity = firstActivity;
        }

        @Override
        public void onNativeAdLoaded(NativeAd nativeAd) {
            // The view is looked up when the ad loads, so FirstActivity's layout must already be
            // set by then.
            activity.setTemplate(activity.findViewById(R.id.nativeTemplate));
            activity.getTemplate().setNativeAd(nativeAd);
        }

    }

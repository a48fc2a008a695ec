package app.ads.interstitial;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import e.e.b.b.a.e_2;
import e.e.b.b.a.k;


/**
 * Ad callbacks for one show. Once the ad is done, the target screen opens.
 */
public final class InterstitialShowAndLaunch extends k {
    public final Activity activity;
    public final Class<?> targetClass;
    public final boolean finishAfterLaunch;

    // Preloads the next interstitial, then opens the target screen.
    @Override
    public void a() {
        // The ad just shown can't be reused, so the holder is emptied before another loads.
        InterstitialHolder.ad = null;
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            e_2.a builder = new e_2.a();
            e_2 adRequest = new e_2(builder);
            e.e.b.b.a.x.a.a(activity, activity.getResources().getString(R.string.bidding_interstitial), adRequest, new InterstitialLoadListener());
        } catch (Resources.NotFoundException exception) {
            // A missing string resource only skips the preload. The target screen still opens
            // below.
            exception.printStackTrace();
        }
        Intent intent = new Intent(this.activity, this.targetClass);
        this.activity.startActivity(intent);
        // When set, finishing removes the calling screen, so Back doesn't return to it.
        if (this.finishAfterLaunch) {
            this.activity.finish();
        }
    }

    @Override
    public void b(e.e.b.b.a.a adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // After an error the held ad is dropped, so it isn't offered again.
        InterstitialHolder.ad = null;
    }

    @Override
    public void c() {
    }

    /**
     * z decides whether the calling activity is finished after the launch.
     */
    public InterstitialShowAndLaunch(Activity activity, Class<?> cls, boolean z) {
        this.activity = activity;
        this.targetClass = cls;
        this.finishAfterLaunch = z;
    }
}

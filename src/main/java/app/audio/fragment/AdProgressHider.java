/*
 * Hides the ad loading views in the holder's fragment and then marks the first load as done. It
 * hides them only while the fragment is attached to an activity that is not finishing. The
 * holder's activity field is read again before each step, so an unset field at any step throws
 * before later views are touched.
 */
package app.audio.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

public final class AdProgressHider implements Runnable {
    /**
     * Supplies the fragment through its activity field, which run() reads several times.
     */
    public final AudioSelectHolder holder;

    public AdProgressHider(AudioSelectHolder refreshAudioHelper) {
        this.holder = refreshAudioHelper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AudioSelectHolder refreshAudioHelper = this.holder;
        Intrinsics.checkNotNullParameter(refreshAudioHelper, "this$0");
        AudioSelectFragment host = refreshAudioHelper.activity;
        View view = null;
        // A null activity throws. A null getActivity() or a finishing requireActivity() returns without touching any
        // view.
        if (host != null) {
            if (host.getActivity() != null) {
                AudioSelectFragment host2 = this.holder.activity;
                if (host2 != null) {
                    if (!host2.requireActivity().isFinishing()) {
                        AudioSelectFragment host3 = this.holder.activity;
                        if (host3 != null) {
                            View view2 = host3.getView();
                            (view2 == null ? null : view2.findViewById(R.id.adProgressView)).setVisibility(View.GONE);
                            AudioSelectFragment host4 = this.holder.activity;
                            if (host4 != null) {
                                View view3 = host4.getView();
                                ((RelativeLayout) (view3 == null ? null : view3.findViewById(R.id.progressBarAdRel))).setVisibility(View.GONE);
                                AudioSelectFragment host5 = this.holder.activity;
                                if (host5 != null) {
                                    View view4 = host5.getView();
                                    if (view4 != null) {
                                        view = view4.findViewById(R.id.progressBarAd);
                                    }
                                    ((ProgressBar) view).setVisibility(View.GONE);
                                    // Sets the static flag only after all three views are hidden.
                                    // The early returns for a detached fragment or a finishing
                                    // activity leave it unchanged.
                                    AudioSelectFragment.isFirstLoad = true;
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    // A finishing activity ends the run here, so no view is hidden and isFirstLoad
                    // keeps its old value.
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }
}

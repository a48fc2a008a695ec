/*
 * Hides the album fragment's progress indicators and then sets the static
 * VideosAlbumFragment.isActive flag. The view work runs only while the fragment is attached to an
 * activity that is not finishing. A fragment reference of owner.activity that was never set throws
 * UninitializedPropertyAccessException before anything is hidden. The three indicators are the
 * relative layout, the progress bar and the bucket progress view, in that order.
 */
package app.video.album;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import kotlin.jvm.internal.Intrinsics;

public final class HideProgressRunnable implements Runnable {
    public final SolVideosAlbumScope owner;

    @Override // java.lang.Runnable
    public final void run() {
        SolVideosAlbumScope owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Fragment fragment = owner.activity;
        if (fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // getActivity() is checked first because requireActivity() on the next check throws when
        // the fragment is detached.
        if (fragment.getActivity() != null) {
            fragment = owner.activity;
            if (fragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            if (!fragment.requireActivity().isFinishing()) {
                fragment = owner.activity;
                if (fragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                // If the fragment has no view, the indicators are skipped and isActive is still set.
                View rootView = fragment.getView();
                if (rootView != null) ((RelativeLayout) rootView.findViewById(R.id.progressBarRel)).setVisibility(View.GONE);
                fragment = owner.activity;
                if (fragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                rootView = fragment.getView();
                // The view is read again for each indicator rather than cached, so each lookup
                // sees the fragment's current view.
                if (rootView != null) ((ProgressBar) rootView.findViewById(R.id.progressBarVd)).setVisibility(View.GONE);
                fragment = owner.activity;
                if (fragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                rootView = fragment.getView();
                if (rootView != null) rootView.findViewById(R.id.vdBucketProgressView).setVisibility(View.GONE);
            }
        }
        // The flag is set on every path that does not throw, including when the fragment is
        // detached or its activity is finishing and nothing was hidden.
        VideosAlbumFragment.isActive = true;
    }

    public HideProgressRunnable(SolVideosAlbumScope solVideosAlbumScope) {
        this.owner = solVideosAlbumScope;
    }
}

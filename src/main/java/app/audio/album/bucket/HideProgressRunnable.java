/*
 * Hides the album fragment's loading views when the host screen is still usable, then sets
 * AudioAlbumFragment.firstStart to true.
 */
package app.audio.album.bucket;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import kotlin.jvm.internal.Intrinsics;

public final class HideProgressRunnable implements Runnable {
    public final AudioSelectionScope fragment;

    public HideProgressRunnable(final AudioSelectionScope selectionScope) {
        this.fragment = selectionScope;
    }

    @Override
    public final void run() {
        // The fragment reference on the scope must be set before this runnable runs; a null one
        // raises an uninitialized-property exception.
        if (fragment.activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // hide the loading views only while the host is still alive
        if (fragment.activity.getActivity() != null && !fragment.activity.requireActivity().isFinishing()
                && fragment.activity.getView() != null) {

            View view1 = fragment.activity.getView();
            ((RelativeLayout) view1.findViewById(R.id.progressBarRel)).setVisibility(View.GONE);
            View view2 = fragment.activity.getView();
            ((ProgressBar) view2.findViewById(R.id.progressBarAd)).setVisibility(View.GONE);
            View view3 = fragment.activity.getView();
            view3.findViewById(R.id.adBucketProgressView).setVisibility(View.GONE);
        }

        // Set even when the views were not touched, so a detached or finishing screen still
        // records the flag.
        AudioAlbumFragment.firstStart = true;
    }

}

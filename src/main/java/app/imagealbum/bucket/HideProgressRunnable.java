/*
 * Hides the album fragment's three progress views and then sets the fragment class's static
 * isResumed flag. The activity field must be assigned first, or run throws before doing anything.
 */
package app.imagealbum.bucket;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import kotlin.jvm.internal.Intrinsics;

public final class HideProgressRunnable implements Runnable {
    public final AlbumSelectState album;

    public HideProgressRunnable(AlbumSelectState album) {
        this.album = album;
    }

    @Override
    public final void run() {
        AlbumSelectState album = this.album;
        Intrinsics.checkNotNullParameter(album, "this$0");
        // The helper throws, so the throw null after it is never reached.
        if (album.activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }

        // Skips the view work if the fragment is detached, its activity is finishing or its view
        // is gone, so getView is only used while attached.
        if (album.activity.getActivity() != null && !album.activity.requireActivity().isFinishing()
                && album.activity.getView() != null) {
            ((RelativeLayout) album.activity.getView().findViewById(R.id.progressBarRel)).setVisibility(View.GONE);
            ((ProgressBar) album.activity.getView().findViewById(R.id.progressBar)).setVisibility(View.GONE);
            album.activity.getView().findViewById(R.id.imgBucketProgressView).setVisibility(View.GONE);
        }
        // Set even when the view work was skipped. Because it is static, it is shared by every
        // fragment instance.
        ImagesAlbumFragment.isResumed = true;
    }
}

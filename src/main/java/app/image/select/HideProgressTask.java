/*
 * Hides the three image-loading progress views of the fragment held by an ImageSelectFragment,
 * then sets the static ImageSelectFragment2.firstLoad flag to true. Before each step it reads
 * fragment.activity again, and a null value raises Kotlin's UninitializedPropertyAccessException.
 * The task returns early without touching any view when the host fragment is detached, when its
 * activity is finishing, or when the fragment has no root view.
 */
package app.image.select;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class HideProgressTask implements Runnable {
    /**
     * Holds the fragment to work on; its activity field is read again before each view lookup.
     */
    public final ImageSelectFragment fragment;

    public HideProgressTask(ImageSelectFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final void run() {
        ImageSelectFragment fragment= this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Fragment host=fragment.activity;
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;

        }
        // A fragment that is detached from its activity returns null here, so the task stops
        // before touching any views.
        if (host.getActivity() ==null)return;
        Fragment host2 = fragment.activity;
        if (host2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;

        }
        // This comes after the getActivity() test because requireActivity() throws on a detached
        // fragment.
        if (host2.requireActivity().isFinishing()) return;
        host2 = fragment.activity;

        if (host2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");

            throw null;

        }
        // Each view is looked up by id under the fragment's root view. All three ids belong to that
        // layout.
        View rootView = host2.getView();
        if (rootView == null) return;
        View progressView = rootView.findViewById(R.id.imgProgressView);

        progressView.setVisibility(View.GONE);

        Fragment host3=fragment.activity;

        if (host3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");

            throw null;

        }
        rootView = host3.getView();
        RelativeLayout progressBarImgRel  = rootView == null ? null : rootView.findViewById(R.id.progressBarImgRel);

        progressBarImgRel.setVisibility(View.GONE);
        Fragment host4 = fragment.activity;

        if (host4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");

            throw null;
        }
        rootView = host4.getView();
        ProgressBar progressBar  = rootView == null ? null : rootView.findViewById(R.id.progressBarImg);

        progressBar.setVisibility(View.GONE);
        // The flag is set only when all three views were hidden; any early return leaves it
        // unchanged.
        ImageSelectFragment2.firstLoad = true;


    }
}

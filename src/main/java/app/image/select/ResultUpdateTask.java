/*
 * Copies the outcome of an ImageSelectState pass into the AlbumViewModel of its
 * ImageSelectFragment2 and then closes the progress dialog. It returns at once without changing
 * anything when the host fragment is detached or its activity is finishing. Otherwise it sets the
 * selected images to activity.selectedItems. It then adds state.addedImages when selectAll is
 * true, or removes activity.deselectedItems when it is false. Last, it dismisses the dialog only
 * if the dialog is showing.
 */
package app.image.select;

import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.AlbumViewModel;
import androidx.fragment.app.Fragment;

public final class ResultUpdateTask implements Runnable {
    public final ImageSelectState fragment;
    public ResultUpdateTask(ImageSelectState state) {
        this.fragment = state;

    }



    @Override
    public final void run() {

        ImageSelectState state= this.fragment;
        Intrinsics.checkNotNullParameter(state, "this$0");
        Fragment host = state.activity;
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;

        }
        // For a detached fragment, all view-model updates are skipped and the dialog is left as it
        // is.
        if (host.getActivity() == null) return;

        host = state.activity;

        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");

            throw null;

        }

        // requireActivity() would throw on a detached fragment; the getActivity() check above
        // rules that out.
        if (host.requireActivity().isFinishing()) return;

        ImageSelectFragment2 activity = state.activity;
        // throwUninitializedPropertyAccessException always throws, so a null activity never
        // reaches the dereference below, even without a throw statement.
        if (activity == null) Intrinsics.throwUninitializedPropertyAccessException("activity");
        AlbumViewModel viewModel = activity.viewModel;
        if (viewModel == null) Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        viewModel.setSelectedImages(activity.selectedItems);
        // selectAll chooses the branch: add the images gathered in addedImages, or remove the
        // activity's deselectedItems.
        if (state.selectAll) {
            activity = state.activity;

            if (activity == null) Intrinsics.throwUninitializedPropertyAccessException("activity");
            viewModel = activity.viewModel;
            if (viewModel == null) Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel.addSelectedItems(state.addedImages);

        } else {
            activity = state.activity;

            if (activity == null) Intrinsics.throwUninitializedPropertyAccessException("activity");
            viewModel = activity.viewModel;

            if (viewModel == null) Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel.removeSelectedItems(activity.deselectedItems);
        }
        activity = state.activity;

        if (activity == null) Intrinsics.throwUninitializedPropertyAccessException("activity");

        // If the dialog is not showing, nothing is left to do.
        if (!activity.getProgressDialog().isShowing()) return;

        if ((activity=state.activity ) == null) Intrinsics.throwUninitializedPropertyAccessException("activity");

        activity.getProgressDialog().dismiss();

    }

}

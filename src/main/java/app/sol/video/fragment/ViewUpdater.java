/*
 * Applies a finished select-all pass from a SelectAllState to the fragment's view model and closes
 * the progress dialog. It does nothing if the fragment is detached from its activity or that
 * activity is finishing. Otherwise it first sets the view model's selected videos to the
 * fragment's whole selected list. Then, depending on the pass's selection flag, it either adds the
 * pass's newly selected copies or removes a copy of the fragment's unselected list.
 */
package app.sol.video.fragment;

import androidx.fragment.app.Fragment;
import app.viewmodel.AlbumViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ViewUpdater implements Runnable {
    /**
     * State of the pass to apply; its activity and that fragment's viewModel must both be set, or
     * run throws an UninitializedPropertyAccessException, which run does not catch.
     */
    public final SelectAllState scope;

    @Override
    public final void run() {
        Fragment fragment = this.scope.activity;
        if (fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        } else if (fragment.getActivity() != null) {
            Fragment fragment2 = this.scope.activity;
            if (fragment2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            } else if (!fragment2.requireActivity().isFinishing()) {
                VideosFragment videosFragment = this.scope.activity;
                if (videosFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                AlbumViewModel albumViewModel = videosFragment.viewModel;
                if (albumViewModel != null) {
                    // Runs before the add or remove below, on both the select and the deselect
                    // path.
                    albumViewModel.setSelectedVideos(videosFragment.selectedVideos);
                    SelectAllState selectAllState = this.scope;
                    if (selectAllState.selected) {
                        VideosFragment videosFragment2 = selectAllState.activity;
                        if (videosFragment2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        AlbumViewModel albumViewModel2 = videosFragment2.viewModel;
                        if (albumViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        albumViewModel2.addSelectedItems(selectAllState.selectedVideos);
                    } else {
                        VideosFragment videosFragment3 = selectAllState.activity;
                        if (videosFragment3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        AlbumViewModel albumViewModel3 = videosFragment3.viewModel;
                        if (albumViewModel3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Passes a new list copied from the fragment's unselected videos rather
                        // than the fragment's own list.
                        albumViewModel3.removeSelectedItems(new java.util.ArrayList<>(videosFragment3.unselectedVideos));
                    }
                    VideosFragment videosFragment4 = this.scope.activity;
                    if (videosFragment4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    } else if (videosFragment4.getProgressDialog().isShowing()) {
                        VideosFragment videosFragment5 = this.scope.activity;
                        if (videosFragment5 != null) {
                            videosFragment5.getProgressDialog().dismiss();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }
    }

    /**
     * Only stores the state; nothing is read until run.
     */
    public ViewUpdater(SelectAllState selectAllState) {
        this.scope = selectAllState;
    }
}

/*
 * Applies the result of a SingleBucketTask to the view model and closes the progress dialog. It
 * works only while the task's fragment is attached and its activity is not finishing; otherwise it
 * does nothing, and the dialog is left as it is. It first sets the full selectedVideos list. It
 * then sends one change: the task's pendingItems when selectAll is true, or a copy of the
 * fragment's deselectedVideos otherwise. Both lists are filled earlier by
 * SelectSingleBucketCoroutine.
 */
package app.video.album;

import android.util.Log;

import androidx.fragment.app.Fragment;

import app.viewmodel.AlbumViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class PostExecuteRunnable implements Runnable {
    public final SingleBucketTask task;

    @Override // java.lang.Runnable
    public final void run() {
        Fragment fragment = this.task.activity;
        if (fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        if (fragment.getActivity() != null) {
            fragment = this.task.activity;
            if (fragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            if (!fragment.requireActivity().isFinishing()) {
                VideosAlbumFragment albumFragment = this.task.activity;
                if (albumFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                AlbumViewModel viewModel = albumFragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The full list is set before the add or remove change, so the view model holds
                // the current selection when it applies that change.
                viewModel.setSelectedVideos(albumFragment.selectedVideos);
                SingleBucketTask task = this.task;
                // In select-all mode, pendingItems holds only the items
                // SelectSingleBucketCoroutine newly appended to selectedVideos. Items already
                // selected are not sent again.
                if (task.selectAll) {
                    VideosAlbumFragment taskFragment = task.activity;
                    if (taskFragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    AlbumViewModel taskViewModel = taskFragment.viewModel;
                    if (taskViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    taskViewModel.addSelectedItems(task.pendingItems);
                } else {
                    VideosAlbumFragment taskFragment = task.activity;
                    if (taskFragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    AlbumViewModel taskViewModel = taskFragment.viewModel;
                    if (taskViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // deselectedVideos received the task's selectedItems at the end of
                    // SelectSingleBucketCoroutine. Copying it keeps later changes to the fragment
                    // list out of the view model.
                    taskViewModel.removeSelectedItems(new java.util.ArrayList<>(taskFragment.deselectedVideos));
                }
                VideosAlbumFragment dialogFragment = this.task.activity;
                if (dialogFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                // dismiss() is reached only for a dialog that is currently showing.
                if (dialogFragment.getProgressDialog().isShowing()) {
                    Log.i("dialogDismiss", "onPostExecute: dismisss ");
                    dialogFragment = this.task.activity;
                    if (dialogFragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    dialogFragment.getProgressDialog().dismiss();
                }
            }
        }
    }

    public PostExecuteRunnable(SingleBucketTask singleBucketTask) {
        this.task = singleBucketTask;
    }
}

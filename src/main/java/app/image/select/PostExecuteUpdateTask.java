/*
 * Pushes the result of an ImageSelector pass into the AlbumViewModel of the selector's
 * ImageSelectFragment2. It first sets the view model's selected images to activity.selectedItems.
 * It then adds selector.tempList when the pass was selecting, or removes activity.deselectedItems
 * when it was deselecting. Last, it dismisses the progress dialog if the dialog is showing.
 * selector.activity and its viewModel are read again before each use, and a null value raises
 * UninitializedPropertyAccessException.
 */
package app.image.select;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import app.viewmodel.AlbumViewModel;

public final class PostExecuteUpdateTask implements Runnable {
    public final ImageSelector task;


    public PostExecuteUpdateTask(ImageSelector task) {
        this.task = task;

    }

    @Override
    public final void run() {
        ImageSelector selector = this.task;

        ImageSelectFragment2 activity = selector.activity;

        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");

            throw null;

        }
        AlbumViewModel viewModel = activity.viewModel;

        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");

            throw null;

        }

        // The full selection is set before the add or remove below; which of the two runs depends
        // on selector.selecting.
        viewModel.setSelectedImages(activity.selectedItems);

        selector = this.task;

        // If true, this was a select-all pass and its new picks in tempList are added; if false,
        // the activity's deselected items are removed.
        if (selector.selecting) {
            activity = selector.activity;

            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");

                throw null;

            }
            viewModel = activity.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

            viewModel.addSelectedItems(selector.tempList);

        } else {
            activity = selector.activity;

            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");

                throw null;

            }
            viewModel = activity.viewModel;

            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");

                throw null;

            }

            viewModel.removeSelectedItems(activity.deselectedItems);

        }
        selector = this.task;

        activity = selector.activity;

        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");

            throw null;

        }
        // When the dialog is already hidden the task ends here, so the log line below is written
        // only for a real dismissal.
        if (!activity.getProgressDialog().isShowing()) return;

        Log.i(    "dialogDismiss", "onPostExecute: dismisss ");

        selector = this.task;

        activity = selector.activity;

        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");

            throw null;

        }

        activity.getProgressDialog().dismiss();

    }



}

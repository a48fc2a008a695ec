/*
 * Runs once the select-all work of a SelectAllTask is done, to push the fragment's selection into
 * its AlbumViewModel and close the progress dialog. It reads the task's activity field, its
 * selecting flag and tempList, and the fragment's selectedApps and deselectedApps. When selecting,
 * the items gathered in tempList are added to the view model; otherwise the fragment's
 * deselectedApps are removed from it. The task's activity field and the fragment's viewModel must
 * be set before run is called, or an UninitializedPropertyAccessException is thrown.
 */
package app.fragment.coroutines;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import androidx.fragment.app.Fragment;

import app.viewmodel.AlbumViewModel;

public final class DismissDialogRunner implements Runnable {
    /**
     * Task whose results are applied; its activity, selecting and tempList fields are read again
     * on each use rather than cached.
     */
    public final SelectAllTask task;

    public DismissDialogRunner(SelectAllTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Each access to task.activity is null-checked on its own, and a null value throws instead
        // of ending the run quietly.
        Fragment hostFragment = this.task.activity;
        if (hostFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }

        // Does nothing when getActivity() is null or the host returned by requireActivity() is finishing. In that case
        // the view model is not updated and the dialog is left as it is.
        if (hostFragment.getActivity() != null) {
            hostFragment = this.task.activity;
            if (hostFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }

            if (!hostFragment.requireActivity().isFinishing()) {
                AppsFragment activity = this.task.activity;
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }

                AlbumViewModel viewModel = activity.viewModel;
                if (viewModel != null) {
                    // The whole selectedApps list is set first, and only then is the add or remove
                    // below applied, so this order of calls stays the same in both branches.
                    viewModel.setSelectedApps(activity.selectedApps);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                // selecting true means a select-all has just run, so the items newly collected in
                // tempList are added; false means a deselect-all, so the fragment's deselectedApps
                // are removed.
                if (this.task.selecting) {
                    activity = this.task.activity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }

                    viewModel = activity.viewModel;
                    if (viewModel != null) {
                        viewModel.addSelectedItems(this.task.tempList);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    activity = this.task.activity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }

                    viewModel = activity.viewModel;
                    if (viewModel != null) {
                        viewModel.removeSelectedItems(activity.deselectedApps);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }

                activity = this.task.activity;
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }

                // The dialog is dismissed only while it is showing, and only after both view model
                // calls have finished.
                if (activity.getProgressDialog().isShowing()) {
                    Log.i("dialogDismiss", "onPostExecute: dismisss ");
                    activity = this.task.activity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }

                    activity.getProgressDialog().dismiss();
                }
            }
        }

    }
}

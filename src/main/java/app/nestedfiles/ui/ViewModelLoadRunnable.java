/*
 * Asks the fragment's view model to remove the fragment's unselectedFiles, and throws
 * UninitializedPropertyAccessException when viewModel is null.
 */
package app.nestedfiles.ui;

import app.viewmodel.AlbumViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelLoadRunnable implements Runnable {
    public final NestedFilesFragment fragment;

    @Override
    public final void run() {
        NestedFilesFragment fragment = this.fragment;
        AlbumViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // unselectedFiles is read when run executes, not when the runnable is built.
        viewModel.removeSelectedItems(fragment.unselectedFiles);
    }

    public ViewModelLoadRunnable(NestedFilesFragment fragment) {
        this.fragment = fragment;
    }
}

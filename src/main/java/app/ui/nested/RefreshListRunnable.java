/*
 * Runs on request to remove the fragment's uncheckedFiles from the selection held by its
 * AlbumViewModel.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AlbumViewModel;

public final class RefreshListRunnable implements Runnable {
    public final NestedFilesFragment fragment;

    @Override
    public final void run() {
        NestedFilesFragment nestedFilesFragment = this.fragment;
        boolean fromRecSent = NestedFilesFragment.fromRecSent;
        Intrinsics.checkNotNullParameter(nestedFilesFragment, "this$0");
        AlbumViewModel albumViewModel = nestedFilesFragment.viewModel;
        // viewModel must be assigned before this runs; otherwise an uninitialized property error
        // is thrown.
        if (albumViewModel != null) {
            albumViewModel.removeSelectedItems(nestedFilesFragment.uncheckedFiles);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    public RefreshListRunnable(NestedFilesFragment nestedFilesFragment) {
        this.fragment = nestedFilesFragment;
    }
}

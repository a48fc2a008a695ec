/*
 * Runnable that hands the fragment's uncheckedFiles list to AlbumViewModel.removeSelectedItems
 * when that list is not empty. It reaches the fragment through the owner SelectAllData's activity
 * field. It throws UninitializedPropertyAccessException when that field is unset, or when the list
 * is not empty and the viewModel is unset. DelegatingRunnable runs it.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AlbumViewModel;

public final class OwnerNotifyRunnable implements Runnable {

    /**
     * The SelectAllData whose fragment is read on each run.
     */
    public final SelectAllData owner;

    @Override
    public final void run() {
        NestedFilesFragment nestedFilesFragment;
        SelectAllData selectAllData = this.owner;
        Intrinsics.checkNotNullParameter(selectAllData, "this$0");
        NestedFilesFragment nestedFilesFragment2 = selectAllData.activity;
        if (nestedFilesFragment2 != null) {
            nestedFilesFragment = nestedFilesFragment2;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // The size check keeps the view model from being called with an empty list.
        if (nestedFilesFragment.uncheckedFiles.size() > 0) {
            NestedFilesFragment nestedFilesFragment3 = selectAllData.activity;
            if (nestedFilesFragment3 != null) {
                AlbumViewModel albumViewModel = nestedFilesFragment3.viewModel;
                if (albumViewModel != null) {
                    albumViewModel.removeSelectedItems(nestedFilesFragment3.uncheckedFiles);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        }
    }

    public OwnerNotifyRunnable(SelectAllData selectAllData) {
        this.owner = selectAllData;
    }
}

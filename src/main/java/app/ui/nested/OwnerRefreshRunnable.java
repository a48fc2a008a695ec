/*
 * Runnable that hands the owner SelectAllData's items list to the fragment's
 * AlbumViewModel.addSelectedItems, the adding counterpart of OwnerNotifyRunnable. When items is
 * empty, it returns without touching the fragment. So an unset activity or viewModel throws only
 * when there is something to add.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AlbumViewModel;

public final class OwnerRefreshRunnable implements Runnable {

    public final SelectAllData owner;

    @Override
    public final void run() {
        NestedFilesFragment nestedFilesFragment;
        SelectAllData selectAllData = this.owner;
        Intrinsics.checkNotNullParameter(selectAllData, "this$0");
        // Example: with three items, addSelectedItems receives the whole list of three in one
        // call.
        if (selectAllData.items.size() > 0) {
            NestedFilesFragment nestedFilesFragment2 = selectAllData.activity;
            if (nestedFilesFragment2 != null) {
                nestedFilesFragment = nestedFilesFragment2;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            AlbumViewModel albumViewModel = nestedFilesFragment.viewModel;
            if (albumViewModel != null) {
                albumViewModel.addSelectedItems(selectAllData.items);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    public OwnerRefreshRunnable(SelectAllData selectAllData) {
        this.owner = selectAllData;
    }
}

/*
 * When run, this passes the fragment's uncheckedFiles to its view model's removeSelectedItems.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AlbumViewModel;

public final class NestedViewModelRunnable implements Runnable {
    public final NestedFilesFragment owner;

    @Override
    public final void run() {
        NestedFilesFragment owner = this.owner;
        boolean fromRecSent = NestedFilesFragment.fromRecSent;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        AlbumViewModel viewModel = owner.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // uncheckedFiles is read here, when run executes, so the list used is whatever the
        // fragment holds at that time, not when the runnable was posted.
        viewModel.removeSelectedItems(owner.uncheckedFiles);
    }

    public NestedViewModelRunnable(NestedFilesFragment owner) {
        this.owner = owner;
    }
}

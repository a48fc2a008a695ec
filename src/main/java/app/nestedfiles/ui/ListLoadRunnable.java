/*
 * Removes the fragment's unselectedFiles from the view model's selected items, reaching the
 * fragment through the SelectAllController's context field.
 */
package app.nestedfiles.ui;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AlbumViewModel;

public final class ListLoadRunnable implements Runnable {

    public final SelectAllController owner;

    public ListLoadRunnable(SelectAllController owner){this.owner=owner;}

    @Override
    public final void run() {
        final SelectAllController this$0=this.owner;

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // Nothing unselected means removeSelectedItems is never called.
        if (this$0.context.unselectedFiles.size() > 0) {

            AlbumViewModel viewModel = this$0.context.viewModel;

            // A viewModel that was never assigned throws Kotlin's uninitialized-property
            // exception.
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            viewModel.removeSelectedItems(this$0.context.unselectedFiles);
        }
    }
}

/*
 * Runnable that removes the fragment's uncheckedFiles from its view model's selected items, but
 * only while the static fromRecSent flag is false. The list is read from the fragment when run
 * executes, not at construction, so it reflects changes made before then.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AlbumViewModel;

public final class ViewModelLoadRunner implements Runnable {
    public final NestedFilesFragment owner;

    @Override
    public final void run() {
        NestedFilesFragment owner = this.owner;
        boolean fromRecSent = NestedFilesFragment.fromRecSent;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (!NestedFilesFragment.fromRecSent) {
            AlbumViewModel viewModel = owner.viewModel;
            if (viewModel != null) {
                viewModel.removeSelectedItems(owner.uncheckedFiles);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }


    public ViewModelLoadRunner(NestedFilesFragment owner) {
        this.owner = owner;
    }
}

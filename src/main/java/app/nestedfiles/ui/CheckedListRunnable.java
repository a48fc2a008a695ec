/*
 * Pushes the controller's own selectedFiles list into the fragment's view model as selected items.
 */
package app.nestedfiles.ui;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AlbumViewModel;

public final class CheckedListRunnable implements Runnable {

    public final SelectAllController owner;

    public CheckedListRunnable(SelectAllController owner){this.owner=owner;}

    @Override
    public final void run() {
        final SelectAllController this$0=this.owner;

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // An empty list skips the view model call entirely, so nothing is added.
        if (this$0.selectedFiles.size() > 0) {
            AlbumViewModel viewModel = this$0.context.viewModel;

            // A viewModel that was never assigned throws Kotlin's uninitialized-property exception
            // rather than a plain NullPointerException.
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            viewModel.addSelectedItems(this$0.selectedFiles);
        }
    }
}

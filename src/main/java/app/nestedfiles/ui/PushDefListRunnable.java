/*
 * Adds the ClipDataLoader's selectedItems to the view model of the fragment held in the loader's
 * activity field.
 */
package app.nestedfiles.ui;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AlbumViewModel;

public final class PushDefListRunnable implements Runnable {

    public final ClipDataLoader owner;

    public PushDefListRunnable(ClipDataLoader owner){this.owner=owner;}

    @Override
    public final void run() {
        final  ClipDataLoader this$0=this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        AlbumViewModel viewModel = this$0.activity.viewModel;

        // Throws Kotlin's uninitialized-property exception if the fragment's viewModel was never
        // set, so nothing is added.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.addSelectedItems(this$0.selectedItems);
    }
}

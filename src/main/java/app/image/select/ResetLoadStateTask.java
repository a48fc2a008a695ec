/*
 * Sets the fragment's selectedItems on its AlbumViewModel and then removes deselectedItems, in
 * that order. Either step throws if viewModel is unset.
 */
package app.image.select;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AlbumViewModel;

public final class ResetLoadStateTask implements Runnable {
    public final ImageSelectFragment2 fragment;

    public ResetLoadStateTask(ImageSelectFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ImageSelectFragment2 fragment = this.fragment;
        boolean firstLoad = ImageSelectFragment2.firstLoad;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The first access fails fast if the view model was never assigned, so neither update is
        // applied.
        AlbumViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.setSelectedImages(fragment.selectedItems);
        AlbumViewModel viewModel2 = fragment.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Applied after the selection set above, so deselected entries end up absent.
        viewModel2.removeSelectedItems(fragment.deselectedItems);
    }
}

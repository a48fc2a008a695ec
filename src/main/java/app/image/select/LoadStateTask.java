/*
 * Synchronises the fragment's AlbumViewModel: it first sets selectedItems as the selection, then
 * removes deselectedItems. The set must come first, or the removal would act on the old selection.
 */
package app.image.select;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AlbumViewModel;

public final class LoadStateTask implements Runnable {
    public final ImageSelectFragment2 fragment;

    public LoadStateTask(ImageSelectFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ImageSelectFragment2 fragment = this.fragment;
        boolean firstLoad = ImageSelectFragment2.firstLoad;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Throws UninitializedPropertyAccessException if viewModel was never assigned, so no
        // partial update happens.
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
        viewModel2.removeSelectedItems(fragment.deselectedItems);
    }
}

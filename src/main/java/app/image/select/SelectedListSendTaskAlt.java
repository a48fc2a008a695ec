/*
 * Applies the fragment's selectedItems to its AlbumViewModel and then adds the captured
 * selectListToSend. The steps and their order match SelectedListSendTask.
 */
package app.image.select;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AlbumViewModel;
import java.util.ArrayList;

public final class SelectedListSendTaskAlt implements Runnable {
    public final ImageSelectFragment2 fragment;
    /**
     * The list reference captured at construction; its contents are read only when run() executes.
     */
    public final ArrayList selectListToSend;

    public SelectedListSendTaskAlt(ImageSelectFragment2 fragment, ArrayList selectListToSend) {
        this.fragment = fragment;
        this.selectListToSend = selectListToSend;
    }

    @Override
    public final void run() {
        ImageSelectFragment2 fragment = this.fragment;
        ArrayList selectListToSend = this.selectListToSend;
        boolean firstLoad = ImageSelectFragment2.firstLoad;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Both fragment and list must be non-null, or this throws before the view model is
        // reached.
        Intrinsics.checkNotNullParameter(selectListToSend, "$selectListToSend");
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
        // Adds after the set, so the sent items are present once run() finishes, unless the view
        // model rejects them.
        viewModel2.addSelectedItems(selectListToSend);
    }
}

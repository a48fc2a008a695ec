/*
 * Sets the fragment's selectedItems on its AlbumViewModel and then adds the list captured at
 * construction. Items in selectListToSend therefore end up in the selection after the full set has
 * been applied.
 */
package app.image.select;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AlbumViewModel;
import java.util.ArrayList;

public final class SelectedListSendTask implements Runnable {
    public final ImageSelectFragment2 fragment;
    /**
     * Reference captured at construction; contents at run() time are what get added.
     */
    public final ArrayList selectListToSend;

    public SelectedListSendTask(ImageSelectFragment2 fragment, ArrayList selectListToSend) {
        this.fragment = fragment;
        this.selectListToSend = selectListToSend;
    }

    @Override
    public final void run() {
        ImageSelectFragment2 fragment = this.fragment;
        ArrayList selectListToSend = this.selectListToSend;
        boolean firstLoad = ImageSelectFragment2.firstLoad;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null list throws here, before the view model is touched.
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
        // Runs after setSelectedImages. Any selectListToSend entries already in selectedItems are
        // passed again, and how duplicates are handled is up to the view model.
        viewModel2.addSelectedItems(selectListToSend);
    }
}

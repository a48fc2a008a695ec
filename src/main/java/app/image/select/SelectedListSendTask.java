package app.image.select;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AlbumViewModel;
import java.util.ArrayList;

/**
 * Sends the fragment's whole selection and then a caller-supplied list of newly selected items to
 * the album view model.
 */
public final class SelectedListSendTask implements Runnable {
    public final ImageSelectFragment2 fragment;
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
        Intrinsics.checkNotNullParameter(selectListToSend, "$selectListToSend");
        AlbumViewModel viewModel = fragment.viewModel;
        // A null viewModel ends the task with an exception, and nothing is sent.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The whole selection is set before the new items go out.
        viewModel.setSelectedImages(fragment.selectedItems);
        AlbumViewModel viewModel2 = fragment.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel2.addSelectedItems(selectListToSend);
    }
}

/*
 * Pushes a selection into the fragment's AlbumViewModel. It first sets the selected images to
 * fragment.selectedItems and then adds the given list to them. The viewModel field is read again
 * before the second call, and a null value raises UninitializedPropertyAccessException.
 */
package app.image.select;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

import app.viewmodel.AlbumViewModel;

public final class SendSelectionTask implements Runnable {
    public final ImageSelectFragment2 fragment;
    public final ArrayList selectList;


    public SendSelectionTask(ImageSelectFragment2 fragment, ArrayList selectList) {
        this.fragment= fragment;
        this.selectList= selectList;
    }

    @Override
    public final void run() {
        ImageSelectFragment2 fragment= this.fragment;
        ArrayList selectList = this.selectList;
        boolean n = ImageSelectFragment2.firstLoad;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(selectList, "$selectListToSend");
        AlbumViewModel albumViewModel= fragment.viewModel;
        if (albumViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // The full selection is set before selectList is added, the same order the other update
        // tasks use.
        albumViewModel.setSelectedImages(fragment.selectedItems);
        albumViewModel= fragment.viewModel;

        if (albumViewModel==null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;

        }
        albumViewModel.addSelectedItems(selectList);

    }

}

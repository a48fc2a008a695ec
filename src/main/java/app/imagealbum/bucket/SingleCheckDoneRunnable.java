/*
 * Pushes the fragment's selectedImages into its view model and then passes the fragment's
 * deselectedImages to removeSelectedItems. The viewModel field is read again before the second
 * call.
 */
package app.imagealbum.bucket;

import android.util.Log;

import app.viewmodel.AlbumViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class SingleCheckDoneRunnable implements Runnable {
    public final ImagesAlbumFragment fragment;

    public SingleCheckDoneRunnable(ImagesAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ImagesAlbumFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Log.i("singleCheckDone", "singleItemClicked: trueeee added belowww ");
        AlbumViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            viewModel.setSelectedImages(fragment.selectedImages);
            viewModel = fragment.viewModel;
            if (viewModel != null) {
                viewModel.removeSelectedItems(fragment.deselectedImages);
                return;
            }
        }
        // Reached only when viewModel is null at either read. In that case, setSelectedImages may
        // already have run.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }
}

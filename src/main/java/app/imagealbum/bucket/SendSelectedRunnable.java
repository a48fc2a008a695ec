/*
 * Pushes the fragment's selectedImages into its view model and then passes the given list to
 * addSelectedItems. The viewModel field is read again before the second call.
 */
package app.imagealbum.bucket;

import android.util.Log;

import java.util.ArrayList;

import app.viewmodel.AlbumViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class SendSelectedRunnable implements Runnable {
    public final ImagesAlbumFragment fragment;
    public final ArrayList selectListToSend;

    public SendSelectedRunnable(ImagesAlbumFragment fragment, ArrayList selectListToSend) {
        this.fragment = fragment;
        this.selectListToSend = selectListToSend;
    }

    @Override
    public final void run() {
        ImagesAlbumFragment fragment = this.fragment;
        ArrayList arr = this.selectListToSend;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(arr, "$selectListToSend");
        Log.i("singleCheckDone", "singleItemClicked: trueeee added belowww ");
        AlbumViewModel viewModel = fragment.viewModel;
        // If viewModel is null at either read, the return is skipped and an uninitialized-property
        // exception is thrown. If it becomes null between the two reads, setSelectedImages has
        // already run.
        if (viewModel != null) {
            viewModel.setSelectedImages(fragment.selectedImages);
            viewModel = fragment.viewModel;
            if (viewModel != null) {
                viewModel.addSelectedItems(arr);
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }
}

/*
 * Pushes the album fragment's selection to its AlbumViewModel: the full selectedItems list is set
 * first, then the extra list given at construction is added.
 */
package app.audio.album.bucket;

import android.util.Log;

import app.transfer.share.VideoItem;
import app.viewmodel.AlbumViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class UpdateSelectedListRunnable implements Runnable {
    public final AudioAlbumFragment fragment;
    public final ArrayList<VideoItem> selectListToSend;

    public UpdateSelectedListRunnable(final AudioAlbumFragment albumFragment,
                                      final ArrayList<VideoItem> selectListToSend) {

        this.fragment = albumFragment;
        this.selectListToSend = selectListToSend;

    }
    @Override
    public final void run() {
        Log.i("singleCheckDone", "singleItemClicked: trueeee added belowww ");
        AlbumViewModel viewModel = fragment.viewModel;
        // viewModel must be set before this runs; it is checked before each call and a null value
        // raises an uninitialized-property exception.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            viewModel.setSelectedAudios(fragment.selectedItems);
            AlbumViewModel viewModel2 = fragment.viewModel;
            if (viewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else {
                // Runs after setSelectedAudios, so the added items are applied on top of the list
                // just set.
                viewModel2.addSelectedItems(selectListToSend);

            }
        }
    }


}

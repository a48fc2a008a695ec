/*
 * Syncs the album fragment's selection into its AlbumViewModel: selectedItems is set as the
 * selected audios, then the fragment's deselectedItems are removed.
 */
package app.audio.album.bucket;

import android.util.Log;

import app.viewmodel.AlbumViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateSingleCheckRunnable implements Runnable {
    public final AudioAlbumFragment fragment;

    public UpdateSingleCheckRunnable(final AudioAlbumFragment albumFragment) {

        this.fragment = albumFragment;


    }

    @Override
    public final void run() {

        Log.i("singleCheckDone", "singleItemClicked: trueeee added belowww ");

        AlbumViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.setSelectedAudios(fragment.selectedItems);
        AlbumViewModel viewModel2 = fragment.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Passes a new ArrayList holding the same items, so later changes to deselectedItems do
        // not alter the list the view model received.
        viewModel2.removeSelectedItems(new java.util.ArrayList<>(fragment.deselectedItems));


    }
}

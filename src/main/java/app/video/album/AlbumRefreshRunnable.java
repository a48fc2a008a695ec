/*
 * Pushes the fragment's full selectedVideos list to its view model, then removes the items
 * collected in deselectedVideos. Each view model read throws UninitializedPropertyAccessException
 * if viewModel was never assigned.
 */
package app.video.album;

import android.util.Log;

import app.viewmodel.AlbumViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumRefreshRunnable implements Runnable {
    public final VideosAlbumFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        VideosAlbumFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Log.i("singleCheckDone", "singleItemClicked: trueeee added belowww ");
        AlbumViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.setSelectedVideos(fragment.selectedVideos);
        viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // A fresh ArrayList is passed, so later changes to deselectedVideos do not alter the list
        // the view model received.
        viewModel.removeSelectedItems(new java.util.ArrayList<>(fragment.deselectedVideos));
    }

    public AlbumRefreshRunnable(VideosAlbumFragment videosAlbumFragment) {
        this.fragment = videosAlbumFragment;
    }
}

package app.video.album;

import android.util.Log;

import app.viewmodel.AlbumViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Publishes the full selected list, then the given list as the newly added items.
 */
public final class SendSelectionRunnable implements Runnable {
    public final VideosAlbumFragment fragment;
    public final ArrayList selectList;

    @Override // java.lang.Runnable
    public final void run() {
        VideosAlbumFragment fragment = this.fragment;
        ArrayList selectList = this.selectList;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(selectList, "$selectListToSend");
        Log.i("singleCheckDone", "singleItemClicked: trueeee added belowww ");
        AlbumViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // updateSelected comes before updateAdded, so observers of the added items see an already
        // current selection.
        viewModel.setSelectedVideos(fragment.selectedVideos);
        viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.addSelectedItems(selectList);
    }

    public SendSelectionRunnable(VideosAlbumFragment videosAlbumFragment, ArrayList arrayList) {
        this.fragment = videosAlbumFragment;
        this.selectList = arrayList;
    }
}

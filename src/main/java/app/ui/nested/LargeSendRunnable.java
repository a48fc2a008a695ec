/*
 * A runnable that logs the enabled state of the item it was built with, then hands its list to the
 * owner fragment's view model through addSelectedItems. It runs on whichever thread calls run, and
 * reads owner.viewModel only at that moment.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.transfer.share.VideoItem;
import app.viewmodel.AlbumViewModel;

import java.util.ArrayList;

public final class LargeSendRunnable implements Runnable {

    public final VideoItem item;
    public final NestedFilesFragment2 owner;
    public final ArrayList selectList;

    @Override
    public final void run() {
        VideoItem item = this.item;
        NestedFilesFragment2 owner = this.owner;
        ArrayList selectList = this.selectList;
        int tabIndex = NestedFilesFragment2.tabIndex;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(selectList, "$selectListToSend");
        Log.i("singlePath", "sendLargeToAll: path 444 = " + item.enabled + " ");
        AlbumViewModel viewModel = owner.viewModel;
        // viewModel is set late; if it has not been assigned yet, run throws an
        // uninitialized-property exception instead of adding anything.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        viewModel.addSelectedItems(selectList);
    }

    public LargeSendRunnable(VideoItem item, NestedFilesFragment2 owner, ArrayList selectList) {
        this.item = item;
        this.owner = owner;
        this.selectList = selectList;
    }
}

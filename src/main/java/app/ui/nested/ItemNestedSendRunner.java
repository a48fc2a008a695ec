/*
 * Runnable that passes one VideoItem, the NestedFilesFragment2 owner and the list to send into a
 * new LargeSendRunnable and runs it at once on the calling thread.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

import app.transfer.share.VideoItem;
import java.util.ArrayList;

public final class ItemNestedSendRunner implements Runnable {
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
        // A fresh LargeSendRunnable is built on every run, so no state carries over between runs
        // of this wrapper.
        new LargeSendRunnable(item, owner, selectList).run();
    }


    public ItemNestedSendRunner(VideoItem item, NestedFilesFragment2 nestedFragment2, ArrayList selectList) {
        this.item = item;
        this.owner = nestedFragment2;
        this.selectList = selectList;
    }
}

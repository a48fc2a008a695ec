/*
 * Null-checks the fragment and the list to send, then runs a SendSelectionRunnable with them on
 * the calling thread. A null for either fails before the view model is touched.
 */
package app.video.album;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SelectListRunnable implements Runnable {
    public final VideosAlbumFragment fragment;
    /**
     * This is a raw list handed through unchanged to the view model's addSelectedItems.
     */
    public final ArrayList selectList;

    @Override // java.lang.Runnable
    public final void run() {
        VideosAlbumFragment fragment = this.fragment;
        ArrayList selectList = this.selectList;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(selectList, "$selectListToSend");
        new SendSelectionRunnable(fragment, selectList).run();
    }

    public SelectListRunnable(VideosAlbumFragment videosAlbumFragment, ArrayList arrayList) {
        this.fragment = videosAlbumFragment;
        this.selectList = arrayList;
    }
}

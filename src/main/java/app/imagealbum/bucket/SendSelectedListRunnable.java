/*
 * Runs a SendSelectedRunnable immediately on the current thread with the same fragment and list.
 * Both must be non-null, or the null checks throw first.
 */
package app.imagealbum.bucket;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SendSelectedListRunnable implements Runnable {
    public final ImagesAlbumFragment fragment;
    public final ArrayList selectListToSend;

    public SendSelectedListRunnable(ImagesAlbumFragment fragment, ArrayList selectListToSend) {
        this.fragment = fragment;
        this.selectListToSend = selectListToSend;
    }

    @Override
    public final void run() {
        ImagesAlbumFragment fragment = this.fragment;
        ArrayList arr = this.selectListToSend;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(arr, "$selectListToSend");
        new SendSelectedRunnable(fragment, arr).run();
    }
}

/*
 * Runs a SingleCheckDoneRunnable for the fragment immediately on the current thread. Posting this
 * runnable therefore defers pushing the fragment's selected and deselected images into its view
 * model.
 */
package app.imagealbum.bucket;

import kotlin.jvm.internal.Intrinsics;

public final class ForwardCheckRunnable implements Runnable {
    public final ImagesAlbumFragment fragment;

    public ForwardCheckRunnable(ImagesAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ImagesAlbumFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        new SingleCheckDoneRunnable(fragment).run();
    }
}

/*
 * Runs an AlbumRefreshRunnable for the held fragment directly on the calling thread, so the view
 * model gets the selection and then the removal of deselected items.
 */
package app.video.album;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshRunnable implements Runnable {
    public final VideosAlbumFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        VideosAlbumFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        new AlbumRefreshRunnable(fragment).run();
    }

    public RefreshRunnable(VideosAlbumFragment videosAlbumFragment) {
        this.fragment = videosAlbumFragment;
    }
}

/*
 * Runs an UpdateSingleCheckRunnable for the same fragment synchronously on the current thread,
 * syncing its selection into the view model.
 */
package app.audio.album.bucket;

public final class RefreshSingleCheckRunnable implements Runnable {
    public final AudioAlbumFragment fragment;

    public RefreshSingleCheckRunnable(final AudioAlbumFragment albumFragment) {
        this.fragment = albumFragment;


    }
    @Override
    public final void run() {


        new UpdateSingleCheckRunnable(fragment).run();
    }


}

/*
 * Forwards the fragment and a list to an UpdateSelectedListRunnable and runs it synchronously on
 * the current thread, so the view model gets the fragment's selection plus that list.
 */
package app.audio.album.bucket;

import app.transfer.share.VideoItem;

import java.util.ArrayList;

public final class SelectListRunnable implements Runnable {
    public final AudioAlbumFragment fragment;
    public final ArrayList<VideoItem> selectListToSend;

    public SelectListRunnable(final AudioAlbumFragment albumFragment,
                              final ArrayList<VideoItem> selectListToSend) {
        this.fragment = albumFragment;
        this.selectListToSend = selectListToSend;

    }
    @Override
    public final void run() {
        new UpdateSelectedListRunnable(fragment, selectListToSend).run();

    }



}

/*
 * Handles a tap on a video row's preview icon by passing that row's subtitle string to the
 * adapter's preview listener. VideosAdapter creates one on each bind, holding that row's index.
 */
package app.history.videos;

import android.view.View;

import app.events.listener.gallery.VideoClickListener;

public final class VideoPreviewClickListener implements View.OnClickListener {
    public final VideosAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        VideosAdapter videosAdapter = adapter;
        int i = position;
        // The index was fixed when the row was bound. An out-of-range index or any other exception
        // is swallowed, leaving the tap without effect.
        try {
            VideoClickListener videoClickListener = videosAdapter.previewListener;
            if (videoClickListener == null) {
                return;
            }
            videoClickListener.onError(videosAdapter.items.get(i).subtitle);
        } catch (Exception unused) {
        }
    }

    public VideoPreviewClickListener(VideosAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}

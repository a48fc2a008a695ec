/*
 * Handles a tap on a video row's thumbnail by reporting a selection toggle to the adapter's select
 * listener. The listener receives the index, the full item list, the item's subtitle and the state
 * requested.
 */
package app.history.videos;

import android.view.View;

import app.transfer.share.VideoItem;

public final class VideoSelectClickListener implements View.OnClickListener {
    public final VideosAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        VideosAdapter videosAdapter = adapter;
        int i = position;
        try {
            // The flag sent is the inverse of enabled: an enabled item reports false and a
            // disabled one reports true. Enabled itself is not changed here.
            if (((VideoItem) videosAdapter.items.get(i)).enabled) {
                VideosAdapter.AdapterListener AdapterListener = videosAdapter.selectListener;
                if (AdapterListener == null) {
                    return;
                }
                AdapterListener.onItemSelected(i, videosAdapter.items, videosAdapter.items.get(i).subtitle, false);
                return;
            }
            VideosAdapter.AdapterListener AdapterListener2 = videosAdapter.selectListener;
            if (AdapterListener2 == null) {
                return;
            }
            AdapterListener2.onItemSelected(i, videosAdapter.items, videosAdapter.items.get(i).subtitle, true);
        } catch (Exception unused) {
        }
    }

    public VideoSelectClickListener(VideosAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}

/*
 * Flips the selected flag of one bucket in a VideoExpandableAdapter, only while
 * VideosAlbumFragment.isActive is true, then passes the bucket index, its items and the new flag
 * to the adapter's callback through onStart, if a callback is set.
 */
package app.gallery.adapters;

import android.util.Log;
import android.view.View;

import app.events.notifier.VideoSelectionCallback;
import app.video.album.VideosAlbumFragment;

public final class SelectClickListener implements View.OnClickListener {

    public final int position;

    public final VideoExpandableAdapter owner;

    @Override
    public final void onClick(View it) {
        int index = position;
        VideoExpandableAdapter adapter = owner;
        Log.i("totalDoneSize", "bucketItemClicked: inside Click position  " + index + " ");
        if (VideosAlbumFragment.isActive) {
            if (adapter.buckets.get(index).selected) {
                adapter.buckets.get(index).selected = false;
            } else {
                adapter.buckets.get(index).selected = true;
            }

            // The callback reads selected after the flip, so a bucket that was unselected is
            // reported with true.
            VideoSelectionCallback callback = adapter.callback;
            if (callback != null) {
                callback.onStart(index, adapter.buckets.get(index).items, adapter.buckets.get(index).selected);
            }
        }

    }

    public SelectClickListener(int position, VideoExpandableAdapter owner) {

        this.position = position;
        this.owner = owner;
    }
}

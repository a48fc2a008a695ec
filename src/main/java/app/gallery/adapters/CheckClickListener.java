/*
 * Flips the expanded flag of one bucket in a VideoExpandableAdapter when its view is clicked, but
 * only while VideosAlbumFragment.isActive is true; otherwise the click does nothing. After the
 * flip it passes the new value and the bucket index to the adapter's selectionSource, if one is
 * set.
 */
package app.gallery.adapters;

import android.util.Log;
import android.view.View;

import app.events.notifier.VideoSelectionSource;
import app.video.album.VideosAlbumFragment;

public final class CheckClickListener implements View.OnClickListener {

    /**
     * Index into owner.buckets, fixed when the listener is built, so after the list changes it
     * reads whatever bucket now sits there.
     */
    public final int position;

    public final VideoExpandableAdapter owner;

    @Override
    public final void onClick(View it){

            int index = position;
            VideoExpandableAdapter adapter = owner;
            Log.i("totalDoneSize", "bucketItemClicked: position click  " + index + " ");
            // The flag is written before the callback, so the source sees the bucket in its new
            // state; e.g. expanded true becomes false and onResult(false, index) follows.
            if (VideosAlbumFragment.isActive) {
                if (adapter.buckets.get(index).expanded) {
                    adapter.buckets.get(index).expanded = false;
                    VideoSelectionSource source = adapter.selectionSource;
                    if (source != null) {
                        source.onResult(false, index);
                    }
                } else {
                    adapter.buckets.get(index).expanded = true;
                    VideoSelectionSource source = adapter.selectionSource;
                    if (source != null) {
                        source.onResult(true, index);
                    }
                }

            }

        }

    public CheckClickListener(int position, VideoExpandableAdapter owner) {

        this.position = position;
        this.owner = owner;
    }
}

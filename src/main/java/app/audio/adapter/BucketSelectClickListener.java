/*
 * Toggles the selected flag of one bucket in AudioBucketAdapter's buckets list when tapped, then
 * reports the position, that bucket's items and the new flag to the adapter's
 * bucketSelectionCallback through onStart. Nothing happens unless AudioAlbumFragment.firstStart is
 * set.
 */
package app.audio.adapter;

import android.util.Log;
import android.view.View;

import app.audio.album.bucket.AudioAlbumFragment;

import app.events.bucket.AlbumItem;

import app.events.sender.AudioSelectionCallback;

public final class BucketSelectClickListener implements View.OnClickListener {
    public final int position;
    public final AudioBucketAdapter owner;

    public BucketSelectClickListener(int i, AudioBucketAdapter audioBucketAdapter) {
        this.position = i;
        this.owner = audioBucketAdapter;
    }

    @Override
    public final void onClick(View view) {
        Log.i("totalDoneSize", "bucketItemClicked: inside Click position  " + this.position + " ");
        if (AudioAlbumFragment.firstStart) {
            boolean selected;
            AudioSelectionCallback callback;
            // The flag is flipped before the null check, so with no callback the bucket still
            // changes state but nobody is told.
            if (this.owner.buckets.get(this.position).selected) {
                AlbumItem item = this.owner.buckets.get(this.position);
                selected = false;
                item.selected = false;
                callback = this.owner.bucketSelectionCallback;
                if (callback == null) {
                    return;
                }
            } else {
                AlbumItem item = this.owner.buckets.get(this.position);
                selected = true;
                item.selected = true;
                callback = this.owner.bucketSelectionCallback;
                if (callback == null) {
                    return;
                }
            }
            // selected holds the new value, e.g. an unselected bucket at position 1 yields
            // onStart(1, its items, true); the items are fetched again after the flag changes.
            callback.onStart(this.position, this.owner.buckets.get(this.position).items, selected);
        }
    }
}

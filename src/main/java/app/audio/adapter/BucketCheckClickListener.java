/*
 * Toggles the expanded flag of one bucket in AudioBucketAdapter's buckets list when tapped, then
 * reports the new value with the bucket's position to the adapter's bucketItemListener through
 * onResult. Nothing happens unless AudioAlbumFragment.firstStart is set.
 */
package app.audio.adapter;

import android.util.Log;
import android.view.View;

import app.audio.album.bucket.AudioAlbumFragment;

import app.events.bucket.AlbumItem;

import app.events.sender.AudioListenerHolder;

public final class BucketCheckClickListener implements View.OnClickListener {
    public final int position;
    public final AudioBucketAdapter owner;

    public BucketCheckClickListener(int i, AudioBucketAdapter audioBucketAdapter) {
        this.position = i;
        this.owner = audioBucketAdapter;
    }

    @Override
    public final void onClick(View view) {
        Log.i("totalDoneSize", "bucketItemClicked: position click  " + this.position + " ");
        if (AudioAlbumFragment.firstStart) {
            boolean checked;
            AudioListenerHolder checkListener;
            // The flag is flipped before the null check, so with no listener the bucket still
            // changes state but nobody is told.
            if (this.owner.buckets.get(this.position).expanded) {
                AlbumItem item = this.owner.buckets.get(this.position);
                checked = false;
                item.expanded = false;
                checkListener = this.owner.bucketItemListener;
                if (checkListener == null) {
                    return;
                }
            } else {
                AlbumItem item = this.owner.buckets.get(this.position);
                checked = true;
                item.expanded = true;
                checkListener = this.owner.bucketItemListener;
                if (checkListener == null) {
                    return;
                }
            }
            // checked holds the new value, e.g. a collapsed bucket at position 3 yields
            // onResult(true, 3).
            checkListener.onResult(checked, this.position);
        }
    }
}

/*
 * Click handler that flips the selected flag of one album in an ImageExpandableAdapter and passes
 * the position, that album's items and the new flag to the adapter's callback through onStart. It
 * acts only while ImagesAlbumFragment.isResumed is true.
 */
package app.share.grid;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.events.receiver.ImageSelectionCallback;
import app.imagealbum.bucket.ImagesAlbumFragment;
import app.events.bucket.AlbumItem;


public final class SelectToggleClick implements View.OnClickListener {
    public final ImageExpandableAdapter owner;
    public final int position;

    public SelectToggleClick(ImageExpandableAdapter bucketListAdapter, int i) {
        this.owner = bucketListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ImageExpandableAdapter bucketListAdapter = this.owner;
        int i = this.position;
        Intrinsics.checkNotNullParameter(bucketListAdapter, "this$0");
        if (ImagesAlbumFragment.isResumed) {
            boolean z;
            ImageSelectionCallback imageSelectionCallback;
            // The flag flips before the null check on callback, so the album's state changes even
            // when no callback is set.
            if (((AlbumItem) bucketListAdapter.buckets.get(i)).selected) {
                z = false;
                ((AlbumItem) bucketListAdapter.buckets.get(i)).selected = false;
                imageSelectionCallback = bucketListAdapter.callback;
                if (imageSelectionCallback == null) {
                    return;
                }
            } else {
                z = true;
                ((AlbumItem) bucketListAdapter.buckets.get(i)).selected = true;
                imageSelectionCallback = bucketListAdapter.callback;
                if (imageSelectionCallback == null) {
                    return;
                }
            }
            int i2 = i;
            // items is read after the flip; for example, an unselected album at position 2 yields
            // onStart(2, its items, true).
            imageSelectionCallback.onStart(i2, ((AlbumItem) bucketListAdapter.buckets.get(i)).items, z);
        }
    }
}

/*
 * Click handler that flips the expanded flag of one album in an ImageExpandableAdapter and reports
 * the new value and the position to the adapter's selectionSource. It acts only while
 * ImagesAlbumFragment.isResumed is true.
 */
package app.share.grid;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.events.receiver.ImageSelectionSource;
import app.imagealbum.bucket.ImagesAlbumFragment;
import app.events.bucket.AlbumItem;


public final class ItemCheckClick implements View.OnClickListener {
    public final ImageExpandableAdapter owner;
    public final int position;

    public ItemCheckClick(ImageExpandableAdapter bucketListAdapter, int i) {
        this.owner = bucketListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ImageExpandableAdapter bucketListAdapter = this.owner;
        int i = this.position;
        Intrinsics.checkNotNullParameter(bucketListAdapter, "this$0");
        // Clicks made while the album screen isn't resumed are ignored and leave the flag
        // unchanged.
        if (ImagesAlbumFragment.isResumed) {
            boolean z;
            ImageSelectionSource imageSelectionSource;
            // The flag is flipped before the null check, so the state changes even when no
            // selectionSource is set; only the onResult call is skipped.
            if (((AlbumItem) bucketListAdapter.buckets.get(i)).expanded) {
                z = false;
                ((AlbumItem) bucketListAdapter.buckets.get(i)).expanded = false;
                imageSelectionSource = bucketListAdapter.selectionSource;
                if (imageSelectionSource == null) {
                    return;
                }
            } else {
                z = true;
                ((AlbumItem) bucketListAdapter.buckets.get(i)).expanded = true;
                imageSelectionSource = bucketListAdapter.selectionSource;
                if (imageSelectionSource == null) {
                    return;
                }
            }
            // z is the new expanded value; for example, a collapsed album at position 3 yields
            // onResult(true, 3).
            imageSelectionSource.onResult(z, i);
        }
    }
}

/*
 * Holds an AlbumItem list as one value, with equals, hashCode and toString all derived from that
 * list.
 */
package app.events.payload;

import app.events.bucket.AlbumItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ImageBucketsPayload {
    public ArrayList<AlbumItem> imageBuckets;

    public ImageBucketsPayload(ArrayList<AlbumItem> eventBusImageBuckets) {
        Intrinsics.checkNotNullParameter(eventBusImageBuckets, "eventBusImageBuckets");
        this.imageBuckets = eventBusImageBuckets;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageBucketsPayload)) return false;

        ImageBucketsPayload that = (ImageBucketsPayload) other;
        // AlbumItem has no equals override, so a match needs the very same AlbumItem instances at
        // each position; equal field values are not enough.
        return Intrinsics.areEqual(this.imageBuckets, that.imageBuckets);
    }

    @Override
    public int hashCode() {
        return this.imageBuckets.hashCode();
    }

    public String toString() {
        return "EventBusImageBuckets(eventBusImageBuckets=" + this.imageBuckets + ')';
    }
}

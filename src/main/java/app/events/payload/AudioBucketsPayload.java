/*
 * Carries a list of AlbumItem buckets as a single object whose equality, hash and text form all
 * come from that list.
 */
package app.events.payload;

import app.events.bucket.AlbumItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AudioBucketsPayload {
    public ArrayList<AlbumItem> audioBuckets;

    public AudioBucketsPayload(ArrayList<AlbumItem> eventBusAudiosBuckets) {
        Intrinsics.checkNotNullParameter(eventBusAudiosBuckets, "eventBusAudiosBuckets");
        this.audioBuckets = eventBusAudiosBuckets;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AudioBucketsPayload)) return false;

        AudioBucketsPayload that = (AudioBucketsPayload) other;
        // Since AlbumItem keeps the default identity equals, two payloads match only when their
        // lists hold the same AlbumItem objects in the same order.
        return Intrinsics.areEqual(this.audioBuckets, that.audioBuckets);
    }

    @Override
    public int hashCode() {
        return this.audioBuckets.hashCode();
    }

    public String toString() {
        return "EventBusAudiosBuckets(eventBusAudiosBuckets=" + this.audioBuckets + ')';
    }
}

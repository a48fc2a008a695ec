/*
 * Wraps an AlbumItem list as one value; equals and hashCode come from the list, and toString
 * prints it under the EventBusVideoBuckets label.
 */
package app.events.payload;

import app.events.bucket.AlbumItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SolDefList {
    public ArrayList<AlbumItem> videoBuckets;

    public SolDefList(ArrayList<AlbumItem> eventBusVideoBuckets) {
        Intrinsics.checkNotNullParameter(eventBusVideoBuckets, "eventBusVideoBuckets");
        this.videoBuckets = eventBusVideoBuckets;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SolDefList)) return false;

        SolDefList that = (SolDefList) other;
        // With AlbumItem's identity equals, only lists holding the same bucket objects in the same
        // order compare equal.
        return Intrinsics.areEqual(this.videoBuckets, that.videoBuckets);
    }

    @Override
    public int hashCode() {
        return this.videoBuckets.hashCode();
    }

    public String toString() {
        return "EventBusVideoBuckets(eventBusVideoBuckets=" + this.videoBuckets + ')';
    }
}

/*
 * Wraps a VideoItem list in a single object; equals, hashCode and toString all delegate to that
 * list, so equal lists give equal wrappers.
 */
package app.events.payload;

import app.transfer.share.VideoItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class VideosModel {
    public ArrayList<VideoItem> videos;

    public VideosModel(ArrayList<VideoItem> eventBusVideos) {
        Intrinsics.checkNotNullParameter(eventBusVideos, "eventBusVideos");
        // Stores the caller's list reference itself, so later changes to that list show through
        // this wrapper.
        this.videos = eventBusVideos;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideosModel)) return false;

        VideosModel that = (VideosModel) other;
        return Intrinsics.areEqual(this.videos, that.videos);
    }

    @Override
    public int hashCode() {
        return this.videos.hashCode();
    }

    public String toString() {
        return "EventBusVideos(eventBusVideos=" + this.videos + ')';
    }
}

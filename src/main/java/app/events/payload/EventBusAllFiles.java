/*
 * Wraps a VideoItem list; besides list-based equals and hashCode, it offers copy, which serializes
 * the wrapper to JSON with Gson and parses that text back into a separate object graph.
 */
package app.events.payload;

import app.transfer.share.VideoItem;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class EventBusAllFiles {
    public ArrayList<VideoItem> files;

    public EventBusAllFiles(ArrayList<VideoItem> eventBusAllFiles) {
        Intrinsics.checkNotNullParameter(eventBusAllFiles, "eventBusAllFiles");
        this.files = eventBusAllFiles;
    }

    // Deep copy through a JSON round trip.
    public final EventBusAllFiles copy() {
        // Gson skips transient and static fields by default, so any such VideoItem fields come
        // back with default values in the copy.
        String jsonFormat = new Gson().toJson(this, EventBusAllFiles.class);
        Intrinsics.checkNotNullExpressionValue(jsonFormat, "Gson().toJson(this, EventBusAllFiles::class.java)");
        // Parsing builds new list and item objects, so edits to the copy leave this instance's
        // list untouched.
        return new Gson().fromJson(jsonFormat, EventBusAllFiles.class);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EventBusAllFiles)) return false;

        EventBusAllFiles that = (EventBusAllFiles) other;
        return Intrinsics.areEqual(this.files, that.files);
    }

    @Override
    public int hashCode() {
        return this.files.hashCode();
    }

    public String toString() {
        return "EventBusAllFiles(eventBusAllFiles=" + this.files + ')';
    }
}

/*
 * Wraps a VideoItem list in one object whose equals and hashCode both delegate to the list,
 * keeping the two consistent.
 */
package app.events.payload;

import app.transfer.share.VideoItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AudiosPayload {
    public ArrayList<VideoItem> audios;

    public AudiosPayload(ArrayList<VideoItem> eventBusAudios) {
        Intrinsics.checkNotNullParameter(eventBusAudios, "eventBusAudios");
        this.audios = eventBusAudios;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AudiosPayload)) return false;

        AudiosPayload that = (AudiosPayload) other;
        return Intrinsics.areEqual(this.audios, that.audios);
    }

    @Override
    public int hashCode() {
        return this.audios.hashCode();
    }

    public String toString() {
        // The printed label reads EventBusAudios rather than the class name, so searches through
        // logged output need that text.
        return "EventBusAudios(eventBusAudios=" + this.audios + ')';
    }
}

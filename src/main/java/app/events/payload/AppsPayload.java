/*
 * Wraps a VideoItem list as one object; equals and hashCode both delegate to the wrapped list, so
 * wrappers around equal lists are equal and hash alike.
 */
package app.events.payload;

import app.transfer.share.VideoItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AppsPayload {
    public ArrayList<VideoItem> apps;

    public AppsPayload(ArrayList<VideoItem> eventBusApps) {
        // A null list fails here, before anything is stored.
        Intrinsics.checkNotNullParameter(eventBusApps, "eventBusApps");
        this.apps = eventBusApps;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppsPayload)) return false;
        AppsPayload that = (AppsPayload) other;
        return Intrinsics.areEqual(this.apps, that.apps);
    }

    public int hashCode() {
        return this.apps.hashCode();
    }

    public String toString() {
        return "EventBusApps(eventBusApps=" + this.apps + ')';
    }
}

/*
 * Wraps a VideoItem list as a single value; two wrappers are equal exactly when their lists are
 * equal under ArrayList.equals, and equal wrappers hash alike.
 */
package app.events.payload;

import app.transfer.share.VideoItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ImagesModel {
    public ArrayList<VideoItem> images;

    public ImagesModel(ArrayList<VideoItem> eventBusImages) {
        Intrinsics.checkNotNullParameter(eventBusImages, "eventBusImages");
        this.images = eventBusImages;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImagesModel)) return false;

        ImagesModel that = (ImagesModel) other;
        return Intrinsics.areEqual(this.images, that.images);
    }

    @Override
    public int hashCode() {
        return this.images.hashCode();
    }

    public String toString() {
        // The label is EventBusImages, not the class name.
        return "EventBusImages(eventBusImages=" + this.images + ')';
    }
}

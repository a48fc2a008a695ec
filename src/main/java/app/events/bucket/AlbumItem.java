/*
 * Mutable record for one album: name, folder path, VideoItem list, count, index, and selection and
 * expansion flags; name, path and list start empty rather than null.
 */
package app.events.bucket;

import app.transfer.share.VideoItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AlbumItem {
    public int count;
    public int index;
    public ArrayList<VideoItem> items;
    public String name;
    // folder path of the album
    public String path = "";
    public boolean selected;
    public boolean expanded;

    public AlbumItem() {
        this.name = "";
        this.items = new ArrayList<>();
    }

    public final void setName(String name) {
        // Throws at once if name is null, before the field changes.
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }
}

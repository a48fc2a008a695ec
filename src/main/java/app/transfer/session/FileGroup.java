package app.transfer.session;

import app.transfer.share.VideoItem;

import java.util.ArrayList;

/**
 * Holds transfer items in pending, done and failed lists plus a current path. All three lists
 * start empty.
 */
public final class FileGroup {
    // Pending files list
    public ArrayList<VideoItem> pendingItems = new ArrayList<VideoItem>();

    // Done files list
    public ArrayList<VideoItem> doneItems = new ArrayList<VideoItem>();

    // Failed files list
    public ArrayList<VideoItem> failedItems = new ArrayList<VideoItem>();

    // Current path
    public String currentPath = "";

    public FileGroup() {
        // Allocated but never stored
        new ArrayList<VideoItem>();
    }

    /**
     * Stores the path as given. A null value is not rejected.
     */
    public final void setCurrentPath(String currentPath) {
        this.currentPath = currentPath;
    }
}

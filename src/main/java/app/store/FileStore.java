package app.store;

import app.transfer.apps.AppItem;
import app.events.bucket.AlbumItem;
import app.transfer.share.DateItem;
import app.transfer.share.VideoItem;

import java.util.ArrayList;

public final class FileStore {
    /**
     * Always null. The lists are used through the static fields.
     */
    public static final FileStore instance = null;
    /**
     * Process-wide lists with no locking. Every screen reads and changes the same contents.
     */
    public static final ArrayList<DateItem> receivedFiles = new ArrayList<>();
    public static final ArrayList<AlbumItem> sentFiles = new ArrayList<>();
    public static final ArrayList<AppItem> appFiles = new ArrayList<>();
    public static final ArrayList<AlbumItem> videoFiles = new ArrayList<>();
    public static final ArrayList<AlbumItem> imageFiles = new ArrayList<>();
    public static final ArrayList<VideoItem> selectedItems = new ArrayList<>();
}

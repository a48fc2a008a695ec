package app.store;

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
    // Image date headers and image albums (FileRepository.scanImages)
    public static final ArrayList<DateItem> imageDates = new ArrayList<>();
    public static final ArrayList<AlbumItem> imageAlbums = new ArrayList<>();
    // Video date headers and video albums (FileRepository.scanVideos)
    public static final ArrayList<DateItem> videoDates = new ArrayList<>();
    public static final ArrayList<AlbumItem> videoAlbums = new ArrayList<>();
    // Audio albums (audioScanCoroutine); otherFiles: the "others" files (documents, ebooks, archives)
    public static final ArrayList<AlbumItem> audioAlbums = new ArrayList<>();
    public static final ArrayList<VideoItem> otherFiles = new ArrayList<>();
}

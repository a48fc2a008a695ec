package app.data.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * One row of the received-files list (SenderFileAdapter). The receiver fills the texts; progress
 * is the percentage as text, "100" once the file is complete, and isApp is "true" for an APK.
 */
public final class FileItem {
    /**
     * Texts start as non-null empty strings, so a row can be bound before the receiver fills them.
     */
    public String fileName = "";
    public String filePath = "";
    public String fileSize = "";
    public String progress = "";
    public String isApp = "";
    // Filled by the adapter's own loaders on first bind.
    public Drawable appIcon;
    public Bitmap audioThumb;
    public boolean audioThumbRequested;
}

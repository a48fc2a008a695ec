package app.transfer.item;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Mutable state for one file row. Strings start empty, numbers at zero, and the icon and thumbnail
 * stay null until set.
 */
public final class FileItem {
    // File name
    public String name = "";

    // File path
    public String path = "";

    // MIME type
    public String mimeType = "";

    // File size
    public long totalBytes;

    // Progress
    public int progress;

    // Maximum progress
    public int maxProgress;

    // Date text
    public String dateText = "";

    // Size text
    public String sizeText = "";

    // File extension
    public String extension = "";

    // Status
    public int status;

    // Transferred bytes
    public long downloadedBytes;

    // Thumbnail path
    public String thumbnailPath = "";

    // Hidden item
    public boolean hidden;

    // Selected for multi-select
    public boolean selected;

    // File icon drawable
    public Drawable icon;

    // Thumbnail bitmap
    public Bitmap thumbnail;

    /**
     * This display text is separate from totalBytes, so setting one never updates the other.
     */
    public final void setSizeText(String sizeText) {
        this.sizeText = sizeText;
    }

    public final void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public final void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public final void setExtension(String extension) {
        this.extension = extension;
    }
}

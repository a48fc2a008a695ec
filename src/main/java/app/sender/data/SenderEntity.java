/*
 * Row object for senderTable, one per sent file, written and read by SenderDaoImpl. String fields
 * start non-null ("" by default, "default" for audioThumbUrl), and both the full constructor and
 * the setters reject null. fileType decides which DAO list a row appears in: only 'apps',
 * 'audios', 'images', 'others' and 'videos' are queried.
 */
package app.sender.data;

import kotlin.jvm.internal.Intrinsics;


public final class SenderEntity {
    public long fileSize;
    public boolean isFileApp;
    public boolean isImageSelected;
    public boolean isOtherFile;
    /**
     * Stays 0 on new entities, and SenderDaoImpl binds 0 as NULL on insert.
     */
    public int senderId;
    public String imageName = "";
    public String imagePath = "";
    public String fileType = "";
    public String fileReadSize = "";
    public String audioThumbUrl = "default";

    /**
     * Used by SenderDaoImpl, which fills each field from a cursor row.
     */
    public SenderEntity() {
    }

    /**
     * Takes no senderId, so entities built here carry id 0 and are inserted with a NULL key.
     */
    public SenderEntity(String imageName, String imagePath, String fileType, String fileReadSize, boolean isImageSelected, boolean isOtherFile, boolean isFileApp, long fileSize, String audioThumbUrl) {
        Intrinsics.checkNotNullParameter(imageName, "imageName");
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        Intrinsics.checkNotNullParameter(fileReadSize, "fileReadSize");
        Intrinsics.checkNotNullParameter(audioThumbUrl, "audioThumbUrl");
        this.imageName = imageName;
        this.imagePath = imagePath;
        this.fileType = fileType;
        this.fileReadSize = fileReadSize;
        this.isImageSelected = isImageSelected;
        this.isOtherFile = isOtherFile;
        this.isFileApp = isFileApp;
        this.fileSize = fileSize;
        this.audioThumbUrl = audioThumbUrl;
    }

    public final void setAudioThumbUrl(String audioThumbUrl) {
        // Fails on null, so every string field keeps a non-null value after each set.
        Intrinsics.checkNotNullParameter(audioThumbUrl, "<set-?>");
        this.audioThumbUrl = audioThumbUrl;
    }

    public final void setFileReadSize(String fileReadSize) {
        Intrinsics.checkNotNullParameter(fileReadSize, "<set-?>");
        this.fileReadSize = fileReadSize;
    }

    public final void setFileType(String fileType) {
        Intrinsics.checkNotNullParameter(fileType, "<set-?>");
        this.fileType = fileType;
    }

    public final void setImageName(String imageName) {
        Intrinsics.checkNotNullParameter(imageName, "<set-?>");
        this.imageName = imageName;
    }

    public final void setImagePath(String imagePath) {
        Intrinsics.checkNotNullParameter(imagePath, "<set-?>");
        this.imagePath = imagePath;
    }
}

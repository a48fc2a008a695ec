/*
 * Carries the values a sender's header gives for one received file, in private fields behind plain
 * getters and setters that neither check nor convert anything. The file's size appears twice, as
 * the string fileReadSize and as the long fileSize.
 */
package app.share.model.data;

/** One received file as announced by the sender's header (FileReceiver.parseHeaders). */
public final class FileItem {
    /**
     * These strings stay null until set, unlike the empty-string texts of app.data.model.FileItem.
     */
    private String imageName, imagePath, fileReadSize, checkFileApp, deviceName;
    private int fileNumber, totalNumberFiles;
    /**
     * Longs and ints start at 0, so an unset size or count reads as zero.
     */
    private long fileSize, totalFilesSize;

    public String getImageName() { return imageName; }
    public void setImageName(String v) { imageName = v; }
    public String getImagePath() { return imagePath; }
    public void setImagePath(String v) { imagePath = v; }
    public String getFileReadSize() { return fileReadSize; }
    public void setFileReadSize(String v) { fileReadSize = v; }
    public String getCheckFileApp() { return checkFileApp; }
    public void setCheckFileApp(String v) { checkFileApp = v; }
    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String v) { deviceName = v; }
    public int getFileNumber() { return fileNumber; }
    public void setFileNumber(int v) { fileNumber = v; }
    public int getTotalNumberFiles() { return totalNumberFiles; }
    public void setTotalNumberFiles(int v) { totalNumberFiles = v; }
    public long getFileSize() { return fileSize; }
    public void setFileSize(long v) { fileSize = v; }
    public long getTotalFilesSize() { return totalFilesSize; }
    public void setTotalFilesSize(long v) { totalFilesSize = v; }
}

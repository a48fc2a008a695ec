/*
 * Holds a titled entry with a size, an enabled flag and a maximum count. maxCount, and width,
 * which has no setter, are written only by direct field access.
 */
package app.transfer.share;

public final class DateItem {
    // Title
    public String title = "";

    // Width
    public int width;

    // Height
    public int height;

    // True = enabled
    public boolean enabled;

    // Max count
    public int maxCount;

    /**
     * Getters exist only for the dimensions; the other fields are read directly.
     */
    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setHeight(int height) {
        this.height = height;
    }
}

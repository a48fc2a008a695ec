/*
 * Holds a selectable entry with a title, a size and a maximum count. It mirrors the share-package
 * DateItem. width and maxCount can be set only through direct field access.
 */
package app.transfer.window;

public final class DateItem {
    // Title
    public String title = "";

    // Width
    public int width;

    // Height
    public int height;

    // Selectable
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

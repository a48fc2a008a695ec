/*
 * Holds one displayable entry: title, subtitle, summary, category, type, count, timestamp, an icon
 * and several state flags. Strings default to empty, except type, which starts as "other". Most
 * fields have plain getters and setters. Only the icon is marked transient, so field-based
 * serializers skip it.
 */
package app.transfer.share;

import android.graphics.drawable.Drawable;

public final class VideoItem {
    // Title
    public String title = "";

    // Expanded state
    public boolean expanded;

    // Count
    public int count;

    // Type
    public String type = "other";

    // Subtitle
    public String subtitle = "";

    // Timestamp
    public long timestamp;

    // Summary
    public String summary = "";

    // Category
    public String category = "";

    // Pinned
    public boolean pinned;

    // Icon drawable
    // transient: Gson's deep copies of item lists leave it out (a Drawable is no JSON, and on the JVM
    // Gson cannot reflect into its fields)
    public transient Drawable icon;

    // Enabled state
    public boolean enabled;

    // Visibility
    public boolean visible;

    // Shared
    public boolean shared;

    public final String getSummary() {
        return summary;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    /**
     * The count is independent of the owning lists; nothing here keeps it in step with them.
     */
    public final int getCount() {
        return count;
    }

    public final boolean isExpanded() {
        return expanded;
    }

    /**
     * Reads the same field as isEnabled, so both give the same answer; the two names serve
     * property-style and bean-style callers.
     */
    public final boolean getEnabled() {
        return enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getVisible() {
        return visible;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * May be null, because the field is never set by default and serialized copies leave it out.
     */
    public final Drawable getIcon() {
        return icon;
    }

    public final void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public final String getType() {
        return type;
    }

    public final String getCategory() {
        return category;
    }

    /**
     * Has no setter, so shared changes only through direct field access.
     */
    public final boolean isShared() {
        return shared;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Stores whatever number it is given; nothing here fixes a unit or checks the range.
     */
    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}

/*
 * Declares an error callback and a progress callback carrying position, items, a show flag and a
 * selected count.
 */
package app.events.notifier;

import app.transfer.share.VideoItem;

import java.util.ArrayList;

public interface VideoSelectListener {
    void onError(String error);
    void onProgress(int position, ArrayList<VideoItem> items, boolean show, int selectedCount);
}

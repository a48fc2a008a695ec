/*
 * Declares an error callback and a progress callback with position, items, show flag and selected
 * count.
 */
package app.events.receiver;

import app.transfer.share.VideoItem;

import java.util.ArrayList;

public interface ImageSelectionListener {
    void onError(String error);
    void onProgress(int position, ArrayList<VideoItem> items, boolean show, int selectedCount);
}

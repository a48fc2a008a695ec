/*
 * Declares error and progress callbacks; progress carries a position, items, a show flag and a
 * selected count.
 */
package app.events.sender;

import app.transfer.share.VideoItem;

import java.util.ArrayList;

public interface AudioSelectionListener {
    void onError(String error);
    void onProgress(int position, ArrayList<VideoItem> items, boolean show, int selectedCount);
}

/*
 * Declares error and progress callbacks; progress passes a position, items and a show flag.
 */
package app.events.sender;

import app.transfer.share.VideoItem;

import java.util.ArrayList;

public interface AudioSelectionListener2 {
    void onError(String error);
    void onProgress(int position, ArrayList<VideoItem> items, boolean show);
}

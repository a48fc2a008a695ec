/*
 * Declares error, start and finish callbacks; start and finish both pass a position, the VideoItem
 * list and a show flag.
 */
package app.events.notifier;

import app.transfer.share.VideoItem;

import java.util.ArrayList;

public interface VideoSelectionCallback {
    void onError(String error);
    void onFinish(int position, ArrayList<VideoItem> items, boolean show);
    void onStart(int position, ArrayList<VideoItem> items, boolean show);
}

/*
 * Declares error, start and finish callbacks; start and finish each get a position, the VideoItem
 * list and a show flag.
 */
package app.events.receiver;

import app.transfer.share.VideoItem;

import java.util.ArrayList;

public interface ImageSelectionCallback {
    void onError(String error);
    void onFinish(int position, ArrayList<VideoItem> items, boolean show);
    void onStart(int position, ArrayList<VideoItem> items, boolean show);
}

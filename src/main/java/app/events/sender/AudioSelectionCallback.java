/*
 * Declares error, start and finish callbacks, the latter two taking a position, VideoItem list and
 * show flag.
 */
package app.events.sender;

import app.transfer.share.VideoItem;

import java.util.ArrayList;

public interface AudioSelectionCallback {
    void onError(String error);
    void onFinish(int position, ArrayList<VideoItem> items, boolean show);
    void onStart(int position, ArrayList<VideoItem> items, boolean show);
}

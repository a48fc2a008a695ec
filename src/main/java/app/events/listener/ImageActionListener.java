/*
 * Declares three callbacks: update and success each pass a count, VideoItem and DateItem lists and
 * a show flag, while error passes a message.
 */
package app.events.listener;

import app.transfer.share.DateItem;
import app.transfer.share.VideoItem;

import java.util.ArrayList;

public interface ImageActionListener {
    void onUpdate(int count, ArrayList<VideoItem> videoItems, ArrayList<DateItem> sectionItems, boolean isShow);

    void onSuccess(int count, ArrayList<VideoItem> videoItems, ArrayList<DateItem> sectionItems, boolean isShow);

    void onError(String error);
}

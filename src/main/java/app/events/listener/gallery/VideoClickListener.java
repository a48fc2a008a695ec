/*
 * Declares an error callback taking a message, plus update and success callbacks that each pass a
 * count, VideoItem and DateItem lists and a show flag.
 */
package app.events.listener.gallery;

import app.transfer.share.VideoItem;
import app.transfer.share.DateItem;

import java.util.ArrayList;

/**
 * This has the same shape as ImageActionListener.
 */
public interface VideoClickListener {
    void onError(String error);
    void onUpdate(int count, ArrayList<VideoItem> videoItems,
                  ArrayList<DateItem> dateItems, boolean isShow);
    void onSuccess(int count, ArrayList<VideoItem> videoItems,
                   ArrayList<DateItem> dateItems, boolean isShow);
}

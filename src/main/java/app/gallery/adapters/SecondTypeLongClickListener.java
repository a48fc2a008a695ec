/*
 * On a long click, passes the subtitle of the video at the adapter's current thirdPosition to
 * videoSelectListener.onError, when that listener is set.
 */
package app.gallery.adapters;

import android.view.View;

import app.events.notifier.VideoSelectListener;

public final class SecondTypeLongClickListener implements View.OnLongClickListener {

    public final VideoGridAdapter owner;


    @Override
    public final boolean onLongClick(View it) {
        VideoGridAdapter adapter = owner;
        VideoSelectListener listener = adapter.videoSelectListener;
        if (listener != null) {
            listener.onError(adapter.videos.get(adapter.thirdPosition).subtitle);
        }

        // Returning true consumes the long click, so no plain click follows it.
        return true;
    }


    public SecondTypeLongClickListener(VideoGridAdapter owner) {
        this.owner = owner;
    }
}

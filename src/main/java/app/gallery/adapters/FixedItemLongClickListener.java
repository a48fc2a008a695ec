/*
 * On a long click, passes the subtitle of the video at the adapter's current firstPosition to
 * videoSelectListener.onError, when that listener is set.
 */
package app.gallery.adapters;

import android.view.View;

import app.events.notifier.VideoSelectListener;

public final class FixedItemLongClickListener implements View.OnLongClickListener {

    public final VideoGridAdapter owner;


    @Override
    public final boolean onLongClick(View it) {
        VideoGridAdapter adapter = owner;
        VideoSelectListener listener = adapter.videoSelectListener;
        if (listener != null) {
            listener.onError(adapter.videos.get(adapter.firstPosition).subtitle);
        }

        // true consumes the long click, so no plain click is dispatched after it.
        return true;
    }

    public FixedItemLongClickListener(VideoGridAdapter owner) {
        this.owner = owner;
    }
}

/*
 * On a long click, passes the subtitle of the video at the adapter's current fourthPosition to
 * videoSelectListener.onError, when that listener is set.
 */
package app.gallery.adapters;

import android.view.View;

import app.events.notifier.VideoSelectListener;

public final class ThirdTypeLongClickListener implements View.OnLongClickListener {
    public final VideoGridAdapter owner;


    @Override
    public final boolean onLongClick(View it) {
        VideoGridAdapter adapter = owner;
        VideoSelectListener listener = adapter.videoSelectListener;
        if (listener != null) {
            listener.onError(adapter.videos.get(adapter.fourthPosition).subtitle);
        }

        // true consumes the long click, so Android does not also deliver a plain click.
        return true;
    }

    public ThirdTypeLongClickListener(VideoGridAdapter owner) {
        this.owner = owner;
    }
}

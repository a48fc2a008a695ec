/*
 * On a long click, hands the subtitle of the video at a fixed position in a VideoDateAdapter to
 * dateSelectListener.onError.
 */
package app.gallery.adapters;

import android.view.View;

import app.events.listener.gallery.VideoClickListener;

public final class ItemLongClickListener implements View.OnLongClickListener {


    public final VideoDateAdapter owner;

    public final int position;

    @Override
    public final boolean onLongClick(View it) {
        VideoDateAdapter adapter = owner;
        int index = position;

        // Any exception from the lookup or the listener, such as a position no longer in videos,
        // is swallowed, and the long click still counts as consumed.
        try {
            VideoClickListener listener = adapter.dateSelectListener;
            if (listener != null) {
                listener.onError(adapter.videos.get(index).subtitle);
            }
        } catch (Exception e) {
            // a long click that cannot be handled is ignored
        }

        // true stops Android from also firing the row's plain click.
        return true;
    }


    public ItemLongClickListener(VideoDateAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}

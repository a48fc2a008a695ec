/*
 * A long press passes the subtitle of the item at AudioListAdapter's firstIndex to
 * selectionListener.onItemLongClicked when a listener is set, and always consumes the event.
 */
package app.audio.adapter;

import android.view.View;

import app.events.sender.AudioSelectionListener;

public final class BucketPanelLongClickListener implements View.OnLongClickListener {
    public final AudioListAdapter adapter;

    public BucketPanelLongClickListener(AudioListAdapter audioListAdapter) {
        this.adapter = audioListAdapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        AudioSelectionListener selectionListener = this.adapter.selectionListener;
        if (selectionListener != null) {
            // firstIndex is read at press time, not when the listener was attached.
            selectionListener.onItemLongClicked(this.adapter.items.get(this.adapter.firstIndex).subtitle);
        }
        return true;
    }
}

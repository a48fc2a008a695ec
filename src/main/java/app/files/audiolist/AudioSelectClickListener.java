/*
 * Handles a tap on an audio row. It reads the item's enabled flag, sets the row's check icon to
 * the opposite state, and passes the new state to the adapter's listener when one is set.
 */
package app.files.audiolist;

import android.view.View;

public final class AudioSelectClickListener implements View.OnClickListener {
    public final SearchAdapter adapter;
    public final int position;
    public final SearchAdapter.AudioViewHolder holder;

    @Override
    public final void onClick(View view) {
        // The flag is only read, never changed here. For example, an enabled item gets its icon
        // hidden and the listener receives included false; updating the item is left to the
        // listener.
        if (this.adapter.files.get(this.position).getEnabled()) {
            this.holder.selectedIcon.setVisibility(View.GONE);
            SearchAdapter.SearchClickListener listener = this.adapter.listener;
            if (listener != null) {
                listener.onSelectionChanged(this.position, this.adapter.files, false);
            }
        } else {
            this.holder.selectedIcon.setVisibility(View.VISIBLE);
            SearchAdapter.SearchClickListener listener = this.adapter.listener;
            if (listener != null) {
                listener.onSelectionChanged(this.position, this.adapter.files, true);
            }
        }
    }

    public AudioSelectClickListener(SearchAdapter searchAdapter, int position, SearchAdapter.AudioViewHolder audioViewHolder) {
        this.adapter = searchAdapter;
        this.position = position;
        this.holder = audioViewHolder;
    }
}

/*
 * Forwards a long press on a file row to the adapter's listener as the item's subtitle. The
 * subtitle is read from the shared list at the bind-time position, and any exception, such as a
 * stale index, is swallowed.
 */
package app.files.imagelist;

import android.view.View;

public final class ImageLongClickListener implements View.OnLongClickListener {
    public final FilesAdapter adapter;
    public final int position;

    @Override
    public final boolean onLongClick(View view) {
        try {
            FilesAdapter.FilesClickListener listener = this.adapter.listener;
            if (listener != null) {
                listener.onFileLongClicked(this.adapter.files.get(this.position).getSubtitle());
            }
        } catch (Exception unused) {
        }
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }

    public ImageLongClickListener(FilesAdapter filesAdapter, int position) {
        this.adapter = filesAdapter;
        this.position = position;
    }
}

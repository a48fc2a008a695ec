/*
 * Handles a tap on a file row. It sets the row's selected icon opposite to the item's enabled flag
 * and reports the position, the whole list and the new state to the adapter's listener.
 */
package app.files.imagelist;

import android.view.View;

public final class ImageSelectClickListener implements View.OnClickListener {
    public final FilesAdapter adapter;
    public final int position;
    public final FilesAdapter.ImageViewHolder holder;

    @Override
    public final void onClick(View view) {
        try {
            // An enabled item hides the icon and sends included false; a disabled one shows it and
            // sends true. The flag itself is only read. Any exception, such as a position past the
            // list's end, is swallowed.
            if (this.adapter.files.get(this.position).getEnabled()) {
                this.holder.selectedIcon.setVisibility(View.GONE);
                FilesAdapter.FilesClickListener listener = this.adapter.listener;
                if (listener != null) {
                    listener.onSelectionChanged(this.position, this.adapter.files, false);
                }
            } else {
                this.holder.selectedIcon.setVisibility(View.VISIBLE);
                FilesAdapter.FilesClickListener listener = this.adapter.listener;
                if (listener != null) {
                    listener.onSelectionChanged(this.position, this.adapter.files, true);
                }
            }
        } catch (Exception unused) {
        }
    }

    public ImageSelectClickListener(FilesAdapter filesAdapter, int position, FilesAdapter.ImageViewHolder imageViewHolder) {
        this.adapter = filesAdapter;
        this.position = position;
        this.holder = imageViewHolder;
    }
}

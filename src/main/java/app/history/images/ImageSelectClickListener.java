/*
 * Handles a tap on a row's thumbnail by reporting a selection toggle to the adapter's select
 * listener. The listener receives the index, the whole item list, the item's subtitle and the
 * requested new state.
 */
package app.history.images;

import android.view.View;

import app.transfer.share.VideoItem;

public final class ImageSelectClickListener implements View.OnClickListener {
    public final ImagesAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        ImagesAdapter imagesAdapter = adapter;
        int i = position;
        try {
            // The flag passed is the opposite of the current enabled value: an enabled item
            // reports false and a disabled one reports true. Enabled itself is left untouched
            // here.
            if (((VideoItem) imagesAdapter.items.get(i)).enabled) {
                ImagesAdapter.DateSelectionListener dateSelectionListener = imagesAdapter.selectListener;
                if (dateSelectionListener == null) {
                    return;
                }
                dateSelectionListener.onItemSelected(i, imagesAdapter.items, imagesAdapter.items.get(i).subtitle, false);
                return;
            }
            ImagesAdapter.DateSelectionListener dateSelectionListener2 = imagesAdapter.selectListener;
            if (dateSelectionListener2 == null) {
                return;
            }
            dateSelectionListener2.onItemSelected(i, imagesAdapter.items, imagesAdapter.items.get(i).subtitle, true);
        } catch (Exception unused) {
        }
    }

    public ImageSelectClickListener(ImagesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}

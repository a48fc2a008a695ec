/*
 * Handles a tap on a row's preview icon by passing that row's subtitle string to the adapter's
 * preview listener. The adapter creates one of these on each bind, holding that row's index.
 */
package app.history.images;

import android.view.View;

import app.events.listener.ImageActionListener;

public final class ImagePreviewClickListener implements View.OnClickListener {
    public final ImagesAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        ImagesAdapter imagesAdapter = adapter;
        int i = position;
        // The index was fixed at bind time, so the tap reads whatever item sits there now. An
        // out-of-range index or any other exception is swallowed and the tap does nothing.
        try {
            ImageActionListener imageActionListener = imagesAdapter.previewListener;
            if (imageActionListener == null) {
                return;
            }
            imageActionListener.onError(imagesAdapter.items.get(i).subtitle);
        } catch (Exception unused) {
        }
    }

    public ImagePreviewClickListener(ImagesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}

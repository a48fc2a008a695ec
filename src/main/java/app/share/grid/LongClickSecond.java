/*
 * Long-press handler that passes the subtitle of the image at the adapter's secondIndex to its
 * selectionListener through onError, whichever view was pressed.
 */
package app.share.grid;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.events.receiver.ImageSelectionListener;
import app.transfer.share.VideoItem;


public final class LongClickSecond implements View.OnLongClickListener {
    public final ImageGridAdapter owner;

    public LongClickSecond(ImageGridAdapter imageGridAdapter) {
        this.owner = imageGridAdapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        ImageGridAdapter imageGridAdapter = this.owner;
        Intrinsics.checkNotNullParameter(imageGridAdapter, "this$0");
        ImageSelectionListener imageSelectionListener = imageGridAdapter.selectionListener;
        if (imageSelectionListener != null) {
            imageSelectionListener.onError(((VideoItem) imageGridAdapter.images.get(imageGridAdapter.secondIndex)).subtitle);
        }
        // Returns true whether or not a listener exists, so the press is consumed and no click
        // follows.
        return true;
    }
}

/*
 * Long-press handler for a FileListAdapter row that hands the item's subtitle, the same value
 * bindImage loads into the thumbnail, to the adapter's listener through onError.
 */
package app.share.grid;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.events.listener.ImageActionListener;
import app.transfer.share.VideoItem;


public final class ItemLongClick implements View.OnLongClickListener {
    public final FileListAdapter owner;
    public final int position;

    public ItemLongClick(FileListAdapter fileListAdapter, int i) {
        this.owner = fileListAdapter;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        FileListAdapter fileListAdapter = this.owner;
        int i = this.position;
        Intrinsics.checkNotNullParameter(fileListAdapter, "this$0");
        // Failures such as a stale position past the end of the list are swallowed.
        try {
            ImageActionListener imageActionListener = fileListAdapter.listener;
            if (imageActionListener != null) {
                imageActionListener.onError(((VideoItem) fileListAdapter.images.get(i)).subtitle);
            }
        } catch (Exception unused) {
        }
        // Returning true consumes the long press, so Android fires no click after it, even when no
        // listener is set.
        return true;
    }
}

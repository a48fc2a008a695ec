/*
 * Click handler for a row's select area that asks the adapter's deleteListener to flip the item's
 * selection. It reads the current enabled flag and reports the opposite state, together with the
 * position, the whole list and the item's path.
 */
package app.share.file.listener;

import android.view.View;

import java.util.ArrayList;

import app.transfer.share.VideoItem;

public final class FileSelectListener implements View.OnClickListener {
    public final NestedFileAdapter owner;
    public final int position;

    public FileSelectListener(NestedFileAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        NestedFileAdapter adapter = this.owner;
        int position = this.position;
        try {
            NestedFileAdapter.OnFileOpenListener deleteListener;
            ArrayList<VideoItem> files;
            String path;
            boolean isSelected;
            // Only reads the flag; neither enabled nor any icon is changed here, so updating them
            // is left to the listener.
            if (adapter.files.get(position).enabled) {
                deleteListener = adapter.deleteListener;
                if (deleteListener == null) {
                    return;
                }
                files = adapter.files;
                path = files.get(position).subtitle;
                isSelected = false;
            } else {
                deleteListener = adapter.deleteListener;
                if (deleteListener == null) {
                    return;
                }
                files = adapter.files;
                path = files.get(position).subtitle;
                isSelected = true;
            }
            // An enabled item is sent with false and a disabled one with true.
            deleteListener.onSelectionChanged(position, files, path, isSelected);

        } catch (Exception e) {
        }
    }
}

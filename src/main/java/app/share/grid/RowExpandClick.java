/*
 * Click handler for a FileListAdapter thumbnail that flips the row's check icon and sends the
 * item's new picked state to the adapter's listener through onUpdate, together with both shared
 * lists. It does nothing unless ImageSelectFragment2.firstLoad is set. It never writes
 * VideoItem.enabled itself; the listener gets the lists and the new value.
 */
package app.share.grid;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.view.View;

import app.events.listener.ImageActionListener;
import app.image.select.ImageSelectFragment2;
import app.transfer.share.DateItem;
import app.transfer.share.VideoItem;


import java.util.ArrayList;

public final class RowExpandClick implements View.OnClickListener {
    public final FileListAdapter owner;
    public final int position;
    public final FileListAdapter.FileViewHolder holder;

    public RowExpandClick(FileListAdapter fileListAdapter, int i, FileListAdapter.FileViewHolder fileViewHolder) {
        this.owner = fileListAdapter;
        this.position = i;
        this.holder = fileViewHolder;
    }

    @Override
    public final void onClick(View view) {
        FileListAdapter fileListAdapter = this.owner;
        int i = this.position;
        FileListAdapter.FileViewHolder fileViewHolder = this.holder;
        ImageActionListener imageActionListener = null;
        Intrinsics.checkNotNullParameter(fileListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(fileViewHolder, "$holder");
        try {
            // Any exception inside, such as a position no longer in images, is swallowed by the
            // catch.
            if (ImageSelectFragment2.firstLoad) {
                boolean z = true;
                Log.i("checkDash", Intrinsics.stringPlus("populateItemRows: ", Integer.valueOf(fileListAdapter.images.size())));
                // A picked item gets its icon hidden and false reported, and an unpicked one gets
                // the icon shown and true; for example, enabled false at position 4 yields
                // onUpdate(4, images, dateGroups, true).
                if (((VideoItem) fileListAdapter.images.get(i)).enabled) {
                    // The icon changes before the listener check, so it toggles on screen even
                    // when no listener is set.
                    fileViewHolder.selectedIcon.setVisibility(View.GONE);
                    imageActionListener = fileListAdapter.listener;
                    if (imageActionListener == null) {
                        return;
                    }
                    ArrayList<VideoItem> images = fileListAdapter.images;
                    ArrayList<DateItem> dateGroups = fileListAdapter.dateGroups;
                    z = false;
                    imageActionListener.onUpdate(i, images, dateGroups, z);
                    return;
                }
                fileViewHolder.selectedIcon.setVisibility(View.VISIBLE);
                imageActionListener = fileListAdapter.listener;
                if (imageActionListener == null) {
                    return;
                }
                imageActionListener.onUpdate(i, fileListAdapter.images, fileListAdapter.dateGroups, z);
            }
        } catch (Exception unused) {
        }
    }
}

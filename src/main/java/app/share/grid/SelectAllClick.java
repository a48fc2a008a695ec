/*
 * Click handler for a row's select-all label that flips the picked state of the date group the
 * row's item belongs to. The group is dateGroups at images[position].count. Its enabled flag, its
 * height and the label text are updated together, and then the adapter's listener gets onSuccess
 * with the position, both shared lists and the new state. It acts only while
 * ImageSelectFragment2.firstLoad is set.
 */
package app.share.grid;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.events.listener.ImageActionListener;
import app.image.select.ImageSelectFragment2;
import app.transfer.share.DateItem;
import app.transfer.share.VideoItem;


import java.util.ArrayList;

public final class SelectAllClick implements View.OnClickListener {
    public final FileListAdapter owner;
    public final int position;
    public final FileListAdapter.FileViewHolder holder;

    public SelectAllClick(FileListAdapter fileListAdapter, int i, FileListAdapter.FileViewHolder fileViewHolder) {
        this.owner = fileListAdapter;
        this.position = i;
        this.holder = fileViewHolder;
    }

    @Override
    public final void onClick(View view) {
        FileListAdapter fileListAdapter = this.owner;
        int i = this.position;
        FileListAdapter.FileViewHolder fileViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(fileListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(fileViewHolder, "$holder");
        try {
            if (ImageSelectFragment2.firstLoad) {
                boolean z = false;
                ImageActionListener imageActionListener;
                ArrayList<VideoItem> images;
                ArrayList<DateItem> dateGroups;
                // The group is reached through the item's count; for example, an item at position
                // 7 with count 2 toggles dateGroups[2]. An index out of range is swallowed by the
                // catch.
                if (((DateItem) fileListAdapter.dateGroups.get(((VideoItem) fileListAdapter.images.get(i)).count)).enabled) {
                    ((DateItem) fileListAdapter.dateGroups.get(((VideoItem) fileListAdapter.images.get(i)).count)).height = 0;
                    ((DateItem) fileListAdapter.dateGroups.get(((VideoItem) fileListAdapter.images.get(i)).count)).enabled = false;
                    // By here height is 0 and enabled is false, so the listener and any later
                    // bindImage see the group as deselected and show Select All.
                    fileViewHolder.selectAllText.setText("Select All");
                    imageActionListener = fileListAdapter.listener;
                    if (imageActionListener != null) {
                        images = fileListAdapter.images;
                        dateGroups = fileListAdapter.dateGroups;
                        imageActionListener.onSuccess(i, images, dateGroups, z);
                    }
                    return;
                }
                ((DateItem) fileListAdapter.dateGroups.get(((VideoItem) fileListAdapter.images.get(i)).count)).height = ((DateItem) fileListAdapter.dateGroups.get(((VideoItem) fileListAdapter.images.get(i)).count)).width;
                // Selecting copies width into height, so width 6 gives height 6, and then sets
                // enabled, so a later bindImage shows Unselect All on rows whose count points at
                // this group.
                fileViewHolder.selectAllText.setText("Unselect All");
                ((DateItem) fileListAdapter.dateGroups.get(((VideoItem) fileListAdapter.images.get(i)).count)).enabled = true;
                // Without a listener, only the group state and the label change.
                imageActionListener = fileListAdapter.listener;
                if (imageActionListener != null) {
                    images = fileListAdapter.images;
                    dateGroups = fileListAdapter.dateGroups;
                    z = true;
                    imageActionListener.onSuccess(i, images, dateGroups, z);
                }
            }
        } catch (Exception unused) {
        }
    }
}

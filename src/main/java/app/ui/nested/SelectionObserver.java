/*
 * Mirrors a changed VideoItem onto the first file group of NestedFilesFragment2 and, unless
 * posting is held back, posts the change to the fragment's thread handler. The item's subtitle
 * locates the first matching entry in doneItems, whose enabled flag is then overwritten. Checked
 * items are posted through ShowListRunnable and unchecked ones through RunFileTaskRunnable. The
 * isPending and isRefreshing flags, shared with OpenFolderClickListener, decide whether a change
 * is posted.
 */
package app.ui.nested;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;

import app.transfer.share.VideoItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class SelectionObserver implements Observer {
    public final NestedFilesFragment2 fragment;

    @Override
    public final void onChanged(Object o) {
        NestedFilesFragment2 nestedFilesFragment2 = this.fragment;
        VideoItem videoItem = (VideoItem) o;
        int tabIndex = NestedFilesFragment2.tabIndex;
        Intrinsics.checkNotNullParameter(nestedFilesFragment2, "this$0");
        if (videoItem != null) {
            if (videoItem.subtitle.length() > 0) {
                // Only the first group is searched, and it must be non-empty, matching the
                // empty-folder rule of the open click.
                if (nestedFilesFragment2.fileItems.size() > 0 && nestedFilesFragment2.fileItems.get(0).doneItems.size() > 0) {
                    // A document (search pick) clears isPending before the lookup, so its change is posted
                    // even while posts are held back.
                    if (videoItem.shared) {
                        nestedFilesFragment2.isPending = false;
                    }
                    // Always true; it is written into isPending after a post during a refresh.
                    boolean markPending = true;
                    if (videoItem.enabled) {
                        // First index whose subtitle matches, or -1. For example, doneItems
                        // subtitles [x, y, z] and an enabled item with subtitle y give index 1, so
                        // entry 1 becomes enabled.
                        Iterator<VideoItem> iterator = nestedFilesFragment2.fileItems.get(0).doneItems.iterator();
                        boolean found = false;
                        int index = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            } else if (Intrinsics.areEqual(iterator.next().subtitle, videoItem.subtitle)) {
                                found = true;
                                break;
                            } else {
                                index++;
                            }
                        }
                        if (found) {
                            // The entry's state is updated even when posting is held back, so the
                            // list stays correct for a later send.
                            nestedFilesFragment2.fileItems.get(0).doneItems.get(index).enabled = true;
                            // While isPending is true, the change is recorded but not posted.
                            if (!nestedFilesFragment2.isPending) {
                                // Posts a one-element list holding the stored entry, not the
                                // incoming item, so the runnable sees the list's own object.
                                ArrayList selectListToSend = new ArrayList();
                                selectListToSend.add(nestedFilesFragment2.fileItems.get(0).doneItems.get(index));
                                Handler threadHandler = nestedFilesFragment2.getThreadHandler();
                                ShowListRunnable showListRunnable = new ShowListRunnable(nestedFilesFragment2, selectListToSend);
                                threadHandler.post(showListRunnable);
                                // During a refresh only the first change is posted; isPending is
                                // then set again, so later changes are held back.
                                if (nestedFilesFragment2.isRefreshing) {
                                    nestedFilesFragment2.isPending = markPending;
                                }
                                return;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                    // Reached only for items whose enabled flag is false: same lookup, clearing
                    // the flag.
                    Iterator<VideoItem> iterator = nestedFilesFragment2.fileItems.get(0).doneItems.iterator();
                    boolean found = false;
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        } else if (Intrinsics.areEqual(iterator.next().subtitle, videoItem.subtitle)) {
                            found = true;
                            break;
                        } else {
                            index++;
                        }
                    }
                    if (found) {
                        // Unchecking is recorded in the list before the posting decision, as in
                        // the checking path.
                        nestedFilesFragment2.fileItems.get(0).doneItems.get(index).enabled = false;
                        if (!nestedFilesFragment2.isPending) {
                            ArrayList selectListToSend = new ArrayList();
                            selectListToSend.add(nestedFilesFragment2.fileItems.get(0).doneItems.get(index));
                            Handler threadHandler = nestedFilesFragment2.getThreadHandler();
                            // Unchecked entries go through RunFileTaskRunnable instead of
                            // ShowListRunnable.
                            RunFileTaskRunnable runFileTaskRunnable = new RunFileTaskRunnable(nestedFilesFragment2, selectListToSend);
                            threadHandler.post(runFileTaskRunnable);
                            if (nestedFilesFragment2.isRefreshing) {
                                nestedFilesFragment2.isPending = markPending;
                            }
                            return;
                        } else {
                            return;
                        }
                    } else {
                        // A subtitle missing from doneItems leaves the list unchanged and posts
                        // nothing.
                        return;
                    }
                }
            }
        }
    }

    public SelectionObserver(NestedFilesFragment2 nestedFilesFragment2) {
        this.fragment = nestedFilesFragment2;
    }
}

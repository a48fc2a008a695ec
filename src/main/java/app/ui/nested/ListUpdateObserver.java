/*
 * Keeps NestedFilesFragment's pending and category lists in step with a changed VideoItem, without
 * logging. It finds the first entry whose subtitle equals the item's, trying pendingFiles before
 * categoryFiles. A pendingFiles match is updated with applyItemCheck and a categoryFiles match
 * with applyItemCheckDeferred, using the item's enabled flag as the new state.
 */
package app.ui.nested;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import app.transfer.share.VideoItem;

import java.util.Iterator;

public final class ListUpdateObserver implements Observer {
    public final NestedFilesFragment fragment;

    @Override
    public final void onChanged(Object o) {
        NestedFilesFragment nestedFilesFragment = this.fragment;
        VideoItem videoItem = (VideoItem) o;
        boolean fromRecSent = NestedFilesFragment.fromRecSent;
        Intrinsics.checkNotNullParameter(nestedFilesFragment, "this$0");
        // A null item, an empty subtitle, or both lists being empty returns without effect.
        if (videoItem != null) {
            // An empty subtitle cannot identify an entry, so nothing is looked up.
            if (videoItem.subtitle.length() > 0) {
                if (nestedFilesFragment.categoryFiles.size() > 0 || nestedFilesFragment.pendingFiles.size() > 0) {
                    // Enabled items are checked and return from inside this block; disabled items
                    // fall through to the unchecking lookup below.
                    if (videoItem.enabled) {
                        // First matching index in pendingFiles, or -1 when none. For example,
                        // pendingFiles [p, q] and subtitle q give pendingIndex 1 and
                        // applyItemCheck(1, pendingFiles, true).
                        Iterator<VideoItem> pendingIterator = nestedFilesFragment.pendingFiles.iterator();
                        boolean found = false;
                        int pendingIndex = 0;
                        while (true) {
                            if (!pendingIterator.hasNext()) {
                                pendingIndex = -1;
                                break;
                            } else if (Intrinsics.areEqual(pendingIterator.next().subtitle, videoItem.subtitle)) {
                                break;
                            } else {
                                pendingIndex++;
                            }
                        }
                        // A pending match ends the call, so categoryFiles is only consulted when
                        // the subtitle is absent from pendingFiles.
                        if (pendingIndex != -1) {
                            nestedFilesFragment.applyItemCheck(pendingIndex, nestedFilesFragment.pendingFiles, true);
                            return;
                        }
                        Iterator<VideoItem> categoryIterator = nestedFilesFragment.categoryFiles.iterator();
                        int categoryIndex = 0;
                        while (true) {
                            if (!categoryIterator.hasNext()) {
                                categoryIndex = -1;
                                break;
                            } else if (Intrinsics.areEqual(categoryIterator.next().subtitle, videoItem.subtitle)) {
                                found = true;
                                break;
                            } else {
                                categoryIndex++;
                            }
                        }
                        // The index is used only when found is set, so a missing subtitle never
                        // reaches applyItemCheckDeferred with -1.
                        if (found) {
                            nestedFilesFragment.applyItemCheckDeferred(categoryIndex, nestedFilesFragment.categoryFiles, true);
                            return;
                        }
                        return;
                    }
                    // Reached only when enabled is false: the same two-list lookup, passing false
                    // to uncheck.
                    Iterator<VideoItem> pendingIterator = nestedFilesFragment.pendingFiles.iterator();
                    boolean found = false;
                    int pendingIndex = 0;
                    while (true) {
                        if (!pendingIterator.hasNext()) {
                            pendingIndex = -1;
                            break;
                        } else if (Intrinsics.areEqual(pendingIterator.next().subtitle, videoItem.subtitle)) {
                            break;
                        } else {
                            pendingIndex++;
                        }
                    }
                    if (pendingIndex != -1) {
                        nestedFilesFragment.applyItemCheck(pendingIndex, nestedFilesFragment.pendingFiles, false);
                        return;
                    }
                    Iterator<VideoItem> categoryIterator = nestedFilesFragment.categoryFiles.iterator();
                    int categoryIndex = 0;
                    while (true) {
                        if (!categoryIterator.hasNext()) {
                            categoryIndex = -1;
                            break;
                        } else if (Intrinsics.areEqual(categoryIterator.next().subtitle, videoItem.subtitle)) {
                            found = true;
                            break;
                        } else {
                            categoryIndex++;
                        }
                    }
                    if (found) {
                        // No match in either list leaves both lists unchanged.
                        nestedFilesFragment.applyItemCheckDeferred(categoryIndex, nestedFilesFragment.categoryFiles, false);
                    }
                }
            }
        }
    }

    public ListUpdateObserver(NestedFilesFragment nestedFilesFragment) {
        this.fragment = nestedFilesFragment;
    }
}

/*
 * Reacts to a changed VideoItem by checking or unchecking the matching entry in
 * NestedFilesFragment. The item's subtitle is the key: pendingFiles is searched first, then
 * categoryFiles. A match in pendingFiles is applied at once through applyItemCheck, and a match in
 * categoryFiles through applyItemCheckDeferred. The item's enabled flag becomes the check state
 * passed to either call.
 */
package app.ui.nested;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.transfer.share.VideoItem;

import java.util.Iterator;

public final class LargeSendObserver implements Observer {
    public final NestedFilesFragment fragment;

    @Override
    public final void onChanged(Object o) {
        NestedFilesFragment nestedFilesFragment = this.fragment;
        VideoItem videoItem = (VideoItem) o;
        boolean fromRecSent = NestedFilesFragment.fromRecSent;
        Intrinsics.checkNotNullParameter(nestedFilesFragment, "this$0");
        // A null item, an empty subtitle, or both lists being empty ends the call without any
        // change.
        if (videoItem != null) {
            // Subtitle is the match key, so an item without one cannot be matched and is ignored.
            if (videoItem.subtitle.length() > 0) {
                if (nestedFilesFragment.categoryFiles.size() > 0 || nestedFilesFragment.pendingFiles.size() > 0) {
                    // Logs the incoming enabled flag before any lookup, whether or not a match is
                    // found later.
                    Log.i("singlePath", new StringBuilder("sendLargeToAll: path 222 = ").append(videoItem.enabled).append(' ').toString());
                    // Enabled means check the matching entry; the else branch repeats the same
                    // lookup with false.
                    if (videoItem.enabled) {
                        // Linear search for the first entry with an equal subtitle; the index ends
                        // as -1 when none matches. For example, with pendingFiles subtitles [a, b,
                        // b] and an item with subtitle b, pendingIndex stops at 1.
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
                        // pendingFiles takes precedence: a match there returns early, so
                        // categoryFiles is not searched even when it holds the same subtitle.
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
                        // Tested through the found flag, so categoryIndex is used only when a
                        // match really exists, never as -1.
                        if (found) {
                            nestedFilesFragment.applyItemCheckDeferred(categoryIndex, nestedFilesFragment.categoryFiles, true);
                        }
                    } else {
                        // Unchecking path: same order and precedence as above, with false as the
                        // state.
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
                            // Category matches go through the deferred variant here as well,
                            // mirroring the checking path.
                            nestedFilesFragment.applyItemCheckDeferred(categoryIndex, nestedFilesFragment.categoryFiles, false);
                        }
                    }
                }
            }
        }
    }

    public LargeSendObserver(NestedFilesFragment nestedFilesFragment) {
        this.fragment = nestedFilesFragment;
    }
}

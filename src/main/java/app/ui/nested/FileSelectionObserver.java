/*
 * Reacts to a changed VideoItem by finding the first item in fileItems[0].pendingItems with the
 * same subtitle and copying the check state onto it. When the owner's isPending flag is clear, the
 * matched item is also posted, alone in a list, to the owner's thread handler: NestedSendRunner
 * for a check, SendListRunnable2 for an uncheck. The flags are shared with the folder click
 * listeners, which set both isPending and isRefreshing when a folder opens.
 */
package app.ui.nested;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import app.transfer.share.VideoItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class FileSelectionObserver implements Observer {
    public final NestedFilesFragment2 owner;

    @Override
    public final void onChanged(Object value) {
        NestedFilesFragment2 owner = this.owner;
        VideoItem changed = (VideoItem) value;
        int tabIndex = NestedFilesFragment2.tabIndex;
        int pos = -1;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // An empty subtitle or an empty pendingItems means nothing can match, so the change is
        // dropped and no flag is touched.
        if (changed != null && changed.subtitle.length() > 0 && owner.fileItems.size() > 0 && owner.fileItems.get(0).pendingItems.size() > 0) {
            // A document (search pick) clears isPending, so this change is passed on even if an earlier
            // one had set the flag.
            if (changed.shared) {
                owner.isPending = false;
            }

            int index;
            // The two branches differ only in the value written and the runnable posted, so a
            // change to one usually needs the same change in the other.
            if (changed.enabled) {
                index = 0;
                Iterable files = (Iterable) owner.fileItems.get(0).pendingItems;
                Iterator iterator = files.iterator();

                // This linear search stops at the first match, so with duplicate subtitles only
                // the earliest item is updated; if the list runs out first, pos stays -1 and the
                // call returns.
                while (true) {
                    if (iterator.hasNext()) {
                        Object next = iterator.next();
                        VideoItem it = (VideoItem) next;
                        if (Intrinsics.areEqual(it.subtitle, changed.subtitle)) {
                            pos = index;
                            break;
                        }

                        ++index;
                        continue;
                    }

                    pos = -1;
                    break;
                }

                if (pos == -1) {
                    return;
                }

                // The stored item, not the changed object, receives the new state, and that same
                // stored item is what gets posted.
                owner.fileItems.get(0).pendingItems.get(pos).enabled = true;
                if (!owner.isPending) {
                    ArrayList list = new ArrayList();
                    list.add(owner.fileItems.get(0).pendingItems.get(pos));
                    owner.getThreadHandler().post((Runnable) (new NestedSendRunner(owner, list)));
                    // While isRefreshing is true, control falls through to re-set isPending. For
                    // example, with both flags true, a shared change clears isPending, is posted,
                    // and then re-arms the flag, so the next non-shared change is not posted.
                    if (!owner.isRefreshing) {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                index = 0;
                Iterable files = (Iterable) owner.fileItems.get(0).pendingItems;
                Iterator iterator = files.iterator();

                while (true) {
                    if (iterator.hasNext()) {
                        Object next = iterator.next();
                        VideoItem it = (VideoItem) next;
                        if (Intrinsics.areEqual(it.subtitle, changed.subtitle)) {
                            pos = index;
                            break;
                        }

                        ++index;
                        continue;
                    }

                    pos = -1;
                    break;
                }

                if (pos == -1) {
                    return;
                }

                owner.fileItems.get(0).pendingItems.get(pos).enabled = false;
                if (!owner.isPending) {
                    ArrayList list = new ArrayList();
                    list.add(owner.fileItems.get(0).pendingItems.get(pos));
                    owner.getThreadHandler().post((Runnable) (new SendListRunnable2(owner, list)));
                    if (!owner.isRefreshing) {
                        return;
                    }
                } else {
                    return;
                }
            }

            // This line is reached only after a post made while isRefreshing was true.
            owner.isPending = true;
        }

    }

	public FileSelectionObserver(NestedFilesFragment2 owner) {
		this.owner = owner;
	}
}

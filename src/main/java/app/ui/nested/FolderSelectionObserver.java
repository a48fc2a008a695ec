/*
 * Keeps the check state of fileItems[0].failedItems in step with a changed VideoItem, matched by
 * subtitle. The first matching stored item gets the new enabled value. It is forwarded on the
 * owner's thread handler only while isPending is false. After a forward made during isRefreshing,
 * isPending is raised again, so at most one change gets through per reset of the flag.
 */
package app.ui.nested;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import app.transfer.share.VideoItem;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Same as the docs observer but for fileItems[0].failedItems. Checking goes through
 * ItemNestedSendRunner, and unchecking through SendSelectedTask, which removes.
 */
public final class FolderSelectionObserver implements Observer {
    public final NestedFilesFragment2 owner;

    @Override
    public final void onChanged(Object value) {
        NestedFilesFragment2 owner = this.owner;
        VideoItem changed = (VideoItem) value;
        int tabIndex = NestedFilesFragment2.tabIndex;
        int pos = -1;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // A null value, an empty subtitle or an empty failedItems cannot produce a match, so the
        // method ends without touching any flag.
        if (changed != null && changed.subtitle.length() > 0 && owner.fileItems.size() > 0 && owner.fileItems.get(0).failedItems.size() > 0) {
            // A document (search pick) clears isPending, so this change is passed on even after an earlier
            // one set the flag.
            if (changed.shared) {
                owner.isPending = false;
            }

            int index;
            // Both branches use the same search and the same flag handling; only the value written
            // and the runnable chosen differ.
            if (changed.enabled) {
                index = 0;
                Iterable files = (Iterable) owner.fileItems.get(0).failedItems;
                Iterator iterator = files.iterator();

                // This stops at the first item whose subtitle equals the changed one; if none
                // does, pos ends at -1 and the method returns.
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

                // The stored item is changed, not the incoming object, so later readers of
                // failedItems see the new state.
                owner.fileItems.get(0).failedItems.get(pos).enabled = true;
                if (!owner.isPending) {
                    ArrayList list = new ArrayList();
                    list.add(owner.fileItems.get(0).failedItems.get(pos));
                    // Unlike the uncheck path, the runnable also receives the changed object
                    // itself, besides the one-item list holding the stored match.
                    owner.getThreadHandler().post((Runnable) (new ItemNestedSendRunner(changed, owner, list)));
                    // When isRefreshing is clear, the method stops here; otherwise it goes on to
                    // set isPending again.
                    if (!owner.isRefreshing) {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                index = 0;
                Iterable files = (Iterable) owner.fileItems.get(0).failedItems;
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

                owner.fileItems.get(0).failedItems.get(pos).enabled = false;
                if (!owner.isPending) {
                    ArrayList list = new ArrayList();
                    list.add(owner.fileItems.get(0).failedItems.get(pos));
                    owner.getThreadHandler().post((Runnable) (new SendSelectedTask(owner, list)));
                    if (!owner.isRefreshing) {
                        return;
                    }
                } else {
                    return;
                }
            }

            // This holds back further non-shared changes after one has been forwarded during a
            // refresh.
            owner.isPending = true;
        }

    }

	public FolderSelectionObserver(NestedFilesFragment2 owner) {
		this.owner = owner;
	}
}

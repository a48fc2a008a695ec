/*
 * An observer that copies a changed VideoItem's enabled flag onto the fragment's lists, matching
 * by subtitle. It searches pendingFiles first and passes a match to applyItemCheck. Only when
 * pendingFiles has no match does it search categoryFiles and call applyItemCheckDeferred instead.
 * The fragment methods do the actual update; this class only picks the list, the index and the
 * true or false value.
 */
package app.ui.nested;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import app.transfer.share.VideoItem;

import java.util.Iterator;

public final class NestedFileObserver implements Observer {
    public final NestedFilesFragment fragment;

    @Override
    public final void onChanged(Object value) {
        NestedFilesFragment fragment = this.fragment;
        VideoItem changed = (VideoItem) value;
        boolean fromRecSent = NestedFilesFragment.fromRecSent;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Nothing can be matched for a null item, an empty subtitle, or two empty lists, so each of
        // these ends the call with no change.
        if (changed != null && changed.subtitle.length() > 0 && (fragment.categoryFiles.size() > 0 || fragment.pendingFiles.size() > 0)) {
            // pos1 holds the found index, or -1 if none; pos2 counts the items already passed.
            int pos1 = -1;
            int pos2 = 0;
            // The two branches run the same search and differ only in the boolean passed on.
            if (changed.enabled) {
                pos2 = 0;
                Iterable files = (Iterable) fragment.pendingFiles;
                Iterator iterator = files.iterator();

                // A mismatch advances pos2; a match copies pos2 into pos1 and leaves the loop, so
                // the first item with that subtitle wins. An exhausted iterator leaves pos1 at -1.
                while (true) {
                    if (iterator.hasNext()) {
                        Object next = iterator.next();
                        VideoItem it = (VideoItem) next;
                        if (!Intrinsics.areEqual(it.subtitle, changed.subtitle)) {
                            ++pos2;
                            continue;
                        }

                        pos1 = pos2;
                    }

                    if (pos1 != -1) {
                        fragment.applyItemCheck(pos1, fragment.pendingFiles, true);
                    } else {
                        // pos2 restarts at 0 because the indices now refer to categoryFiles. For
                        // example, a subtitle missing from pendingFiles but third in categoryFiles
                        // gives pos1 = 2 and the call applyItemCheckDeferred(2, categoryFiles,
                        // true).
                        pos2 = 0;
                        files = (Iterable) fragment.categoryFiles;
                        iterator = files.iterator();

                        while (true) {
                            if (iterator.hasNext()) {
                                Object next = iterator.next();
                                VideoItem it = (VideoItem) next;
                                if (!Intrinsics.areEqual(it.subtitle, changed.subtitle)) {
                                    ++pos2;
                                    continue;
                                }

                                pos1 = pos2;
                            }

                            // If neither list holds the subtitle, no fragment method is called.
                            if (pos1 != -1) {
                                fragment.applyItemCheckDeferred(pos1, fragment.categoryFiles, true);
                            }
                            break;
                        }
                    }
                    break;
                }
            } else {
                // pos2 still holds 0 from its declaration, so no reset is needed before this first
                // search.
                Iterable files = (Iterable) fragment.pendingFiles;
                Iterator iterator = files.iterator();

                while (true) {
                    if (iterator.hasNext()) {
                        Object next = iterator.next();
                        VideoItem it = (VideoItem) next;
                        if (!Intrinsics.areEqual(it.subtitle, changed.subtitle)) {
                            ++pos2;
                            continue;
                        }

                        pos1 = pos2;
                    }

                    if (pos1 != -1) {
                        fragment.applyItemCheck(pos1, fragment.pendingFiles, false);
                    } else {
                        // Indices must count from the start of categoryFiles, as in the checking
                        // branch.
                        pos2 = 0;
                        files = (Iterable) fragment.categoryFiles;
                        iterator = files.iterator();

                        while (true) {
                            if (iterator.hasNext()) {
                                Object next = iterator.next();
                                VideoItem it = (VideoItem) next;
                                if (!Intrinsics.areEqual(it.subtitle, changed.subtitle)) {
                                    ++pos2;
                                    continue;
                                }

                                pos1 = pos2;
                            }

                            if (pos1 != -1) {
                                fragment.applyItemCheckDeferred(pos1, fragment.categoryFiles, false);
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        }

    }

	public NestedFileObserver(NestedFilesFragment fragment) {
		this.fragment = fragment;
	}
}

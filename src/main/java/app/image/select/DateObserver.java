/*
 * Forwards a changed VideoItem to ImageSelectFragment2 so the matching grid entry can be toggled,
 * with the item's enabled flag passed on as the selection state. A match is any entry whose
 * subtitle equals the item's subtitle, and the last such entry wins. The loaded page in imageList
 * is searched first and, on a hit, toggleSelectionAndRefresh gets that index. Otherwise
 * allImageList is searched and toggleSelection gets the index there. Nothing happens if neither
 * list holds a match or any guard fails.
 */
package app.image.select;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import app.transfer.share.VideoItem;
import java.util.List;
import java.util.ListIterator;

/**
 * Observer of a LiveData-style source; it keeps a strong reference to the fragment for as long as
 * it stays registered.
 */
public final class DateObserver implements Observer {
    public final ImageSelectFragment2 fragment;

    public DateObserver(ImageSelectFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ImageSelectFragment2 fragment = this.fragment;
        // The payload must be a VideoItem or null, since any other type throws ClassCastException
        // here.
        VideoItem videoItem = (VideoItem) obj;
        boolean firstLoad = ImageSelectFragment2.firstLoad;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null item, an empty subtitle, or an empty imageList or allImageList ends the call with
        // no effect, so callers get no signal that nothing was toggled.
        if (videoItem != null && videoItem.subtitle.length() > 0 && fragment.allImageList.size() > 0 && fragment.imageList.size() > 0) {
            // Stays -1 if no entry in allImageList matches; the item is then not in this grid.
            int allIndex = -1;
            // Both branches run the same two searches and differ only in the flag passed on: true
            // here and false below, which is the value of enabled.
            if (videoItem.enabled) {
                // look for the last matching entry in the loaded page first
                List imageList = fragment.imageList;
                ListIterator listIterator = imageList.listIterator(imageList.size());
                int previousIndex;
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        previousIndex = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(((VideoItem) listIterator.previous()).subtitle, videoItem.subtitle)) {
                        // After previous() returns an element, nextIndex() is that element's
                        // index. For example, with subtitles [a, b, a] and a target of a, the
                        // first previous() returns index 2, which matches, and nextIndex() gives
                        // 2, the last match.
                        previousIndex = listIterator.nextIndex();
                        break;
                    }
                }
                if (previousIndex != -1) {
                    fragment.toggleSelectionAndRefresh(previousIndex, fragment.imageList, fragment.dateGroups, true);
                    return;
                }
                // Reached only when the loaded page has no match, so the index found here refers
                // to allImageList, not to imageList.
                List allImageList = fragment.allImageList;
                ListIterator listIterator2 = allImageList.listIterator(allImageList.size());
                while (listIterator2.hasPrevious()) {
                    if (Intrinsics.areEqual(((VideoItem) listIterator2.previous()).subtitle, videoItem.subtitle)) {
                        allIndex = listIterator2.nextIndex();
                        break;
                    }
                }
                if (allIndex == -1) return;
                // Both lists passed here are full lists, while the page branch above passes
                // imageList, so the two index spaces are never mixed.
                fragment.toggleSelection(allIndex, fragment.allImageList, fragment.dateGroups, true);
                return;
            }
            // Item is disabled: the same page-first, then full-list search is repeated with false
            // as the flag.
            List imageList = fragment.imageList;
            ListIterator listIterator3 = imageList.listIterator(imageList.size());
            int previousIndex;
            while (true) {
                if (!listIterator3.hasPrevious()) {
                    previousIndex = -1;
                    break;
                }
                if (Intrinsics.areEqual(((VideoItem) listIterator3.previous()).subtitle, videoItem.subtitle)) {
                    previousIndex = listIterator3.nextIndex();
                    break;
                }
            }
            if (previousIndex != -1) {
                fragment.toggleSelectionAndRefresh(previousIndex, fragment.imageList, fragment.dateGroups, false);
                return;
            }
            List allImageList = fragment.allImageList;
            ListIterator listIterator4 = allImageList.listIterator(allImageList.size());
            while (listIterator4.hasPrevious()) {
                if (Intrinsics.areEqual(((VideoItem) listIterator4.previous()).subtitle, videoItem.subtitle)) {
                    allIndex = listIterator4.nextIndex();
                    break;
                }
            }
            // No match in either list leaves the selection unchanged.
            if (allIndex == -1) return;
            fragment.toggleSelection(allIndex, fragment.allImageList, fragment.dateGroups, false);
            return;
        }
    }
}

/*
 * Reacts to a changed VideoItem from the view model by finding the fragment's item with the same
 * subtitle and setting its selection to the item's enabled flag. The shown videoList is searched
 * first and a match there goes to toggleItemSelection. Only when nothing shown matches is
 * allVideoList searched, with a match going to updateItemSelection. Changes with an empty
 * subtitle, or arriving while either list is empty, are ignored.
 */
package app.sol.video.fragment;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import java.util.ListIterator;

import app.transfer.share.VideoItem;

public final class ViewModelObserver implements Observer {
    public final VideosFragment host;
    public ViewModelObserver(VideosFragment host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object changedVideo) {
        VideoItem video = (VideoItem) changedVideo;
        if (video == null || video.subtitle.length() <= 0 || host.allVideoList.size() <= 0 || host.videoList.size() <= 0)
            return;
        if (video.enabled) {
            int i2 = -1;
            // The walk goes backwards from the end, so with duplicate subtitles the last match
            // wins. After previous() returns a match, nextIndex() is that match's index: in a list
            // of 5 where indexes 1 and 3 match, the walk checks 4, hits 3 and stops with i2 = 3.
            ListIterator<VideoItem> activeFileItemDetailListIterator =
                    host.videoList.listIterator(host.videoList.size());
            while (true) {
                if (!activeFileItemDetailListIterator.hasPrevious()) {
                    i2 = -1;
                    break;
                }
                if (Intrinsics.areEqual(
                        activeFileItemDetailListIterator.previous()
                                .subtitle,
                        video.subtitle)) {
                    i2 = activeFileItemDetailListIterator.nextIndex();
                    break;
                }
            }
            // A shown row matched, so it is toggled to selected and allVideoList is not searched.
            if (i2 != -1) {
                host.toggleItemSelection(i2, host.videoList, host.dateList, true);
                return;
            }

            int i3 = -1;
            ListIterator<VideoItem> activeFileItemDetailListIterator1 =
                    host.allVideoList.listIterator(host.allVideoList.size());
            while (activeFileItemDetailListIterator1.hasPrevious()) {
                if (Intrinsics.areEqual(activeFileItemDetailListIterator1
                                .previous().subtitle, video.subtitle)) {
                    i3 = activeFileItemDetailListIterator1.nextIndex();
                    break;
                }
            }
            // If nothing in allVideoList matches, i3 stays -1 and nothing is updated.
            if (i3 != -1) host.updateItemSelection(i3, host.allVideoList, host.dateList, true);
        } else {
            // The disabled branch repeats the same two searches, passing false so the matched item
            // is unselected.
            int i4 = -1;
            ListIterator<VideoItem> activeFileItemDetailListIterator3 =
                    host.videoList.listIterator(host.videoList.size());
            while (activeFileItemDetailListIterator3.hasPrevious()) {
                if (Intrinsics.areEqual(
                        activeFileItemDetailListIterator3.previous()
                                .subtitle,
                        video.subtitle)) {
                    i4 = activeFileItemDetailListIterator3.nextIndex();
                    break;
                }
            }
            // As above, a match among shown rows ends the handling before the full list is
            // searched.
            if (i4 != -1) {
                host.toggleItemSelection(i4, host.videoList, host.dateList, false);
                return;
            }

            int i5 = -1;

            ListIterator<VideoItem> activeFileItemDetailListIterator4 =
                    host.allVideoList.listIterator(host.allVideoList.size());
            while (activeFileItemDetailListIterator4.hasPrevious()) {
                if (Intrinsics.areEqual(activeFileItemDetailListIterator4
                                .previous().subtitle, video.subtitle)) {
                    i5 = activeFileItemDetailListIterator4.nextIndex();
                    break;
                }
            }
            if (i5 != -1) host.updateItemSelection(i5, host.allVideoList, host.dateList, false);
        }
    }
}

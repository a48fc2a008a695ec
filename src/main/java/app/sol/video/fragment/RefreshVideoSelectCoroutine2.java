/*
 * Brings the per-video and per-date selection flags of a video screen into line with the
 * fragment's list of selected videos, as a Kotlin suspend lambda whose body never suspends.
 * invokeSuspend walks the screen's video list by position. When that list's size differs from the
 * full list, it walks the full list's positions instead and first appends copies of any entries
 * the screen list lacks. Each entry is matched by subtitle against the selected videos: a match
 * turns it on and no match turns it off. Each flip also adjusts the owning DateItem's height
 * counter and enabled flag and keeps the fragment's temp list of turned-off videos in step. All
 * the state lives in the SelectionScope and its VideosFragment, and every path through the body
 * that does not rethrow at its start returns "GotResult".
 */
package app.sol.video.fragment;

import android.util.Log;

import app.transfer.share.VideoItem;
import app.transfer.share.DateItem;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.Boxing;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Metadata read by the Kotlin coroutine runtime for debugging; its strings take no part in the
 * selection logic below.
 */
@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solVideoFragment.SolVideosFra$Companion$RefreshVideoSelectCoroutine$doInBackground$2", f = "SolVideosFra.kt", l = {}, m = "invokeSuspend")
public final class RefreshVideoSelectCoroutine2 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    // The scope whose selectedVideos and tempVideos lists are read and changed, and through which
    // the VideosFragment holding videoList, allVideoList and dateList is fetched; create and
    // invoke hand it unchanged to each new instance.
    public final SelectionScope fragment;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume value is a failed Result; it sits before the try, so that failure
        // is not swallowed by the catch below.
        ResultKt.throwOnFailure(result);
        // Any exception raised inside, such as the UninitializedPropertyAccessException thrown
        // when the activity is null or an index error from a bad date index, is only logged; flags
        // already flipped stay flipped and the rest are skipped.
        try {
            // The activity is re-read through SelectionScope.getActivity before every use, and
            // each null check throws into the catch rather than returning early.
            VideosFragment activity = SelectionScope.getActivity(this.fragment);
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // Size of the list the screen shows, compared with the full list to pick which of the
            // two walks to run.
            int videoCount = activity.getVideoList().size();
            activity = SelectionScope.getActivity(this.fragment);
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // Sizes differ, so positions of allVideoList are walked. Example: shown 3, full 5
            // gives positions 0 to 4, with 0 to 2 handled in place and 3 and 4 appended. If the
            // shown list is longer, say 6 against 5, only its first 5 entries are visited.
            if (videoCount != activity.getAllVideoList().size()) {
                Log.i("outPage", "doInBackground: outttt ");
                activity = SelectionScope.getActivity(this.fragment);
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                // An empty full list gives -1, skips the loop and falls through to the final
                // return.
                int lastIndex = activity.getAllVideoList().size() - 1;
                if (lastIndex >= 0) {
                    int index = 0;
                    // Visits index 0 up to lastIndex; the only way out is the return once the last
                    // position is done, or an exception.
                    while (true) {
                        // Next position is computed up front; it is assigned to index only after
                        // the lastIndex check at the bottom of the loop.
                        int nextIndex = index + 1;
                        activity = SelectionScope.getActivity(this.fragment);
                        if (activity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        // Each copy is appended, so the shown list grows by one per missing
                        // position. Example: shown 3, full 5 means index 3 finds size 3 and
                        // appends to reach 4, then index 4 finds size 4 and appends to reach 5.
                        if (index >= activity.getVideoList().size()) {
                            // Video missing from the shown list: copy it over, then restore its selection.
                            VideoItem copy = new VideoItem();
                            activity = SelectionScope.getActivity(this.fragment);
                            if (activity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            // Only path, dateIndex, title and size are copied from
                            // allVideoList. Any change to the copy's selected flag comes from the
                            // sync below.
                            activity = SelectionScope.getActivity(this.fragment);
                            if (activity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            // The subtitle is the key for every match below, so it must be on the
                            // copy before the selected list is searched.
                            copy.setSubtitle(activity.getAllVideoList().get(index).getSubtitle());
                            activity = SelectionScope.getActivity(this.fragment);
                            if (activity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            // The count is later used as the index into dateList, so the copy's
                            // group counters are updated only if this value comes across.
                            copy.setCount(activity.getAllVideoList().get(index).getCount());
                            activity = SelectionScope.getActivity(this.fragment);
                            if (activity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            copy.setTitle(activity.getAllVideoList().get(index).getTitle());
                            activity = SelectionScope.getActivity(this.fragment);
                            if (activity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            copy.setSummary(activity.getAllVideoList().get(index).getSummary());
                            activity = SelectionScope.getActivity(this.fragment);
                            if (activity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            // The copy goes on the end; when the shown list held exactly positions
                            // 0 to index-1, its new position equals index.
                            activity.getVideoList().add(copy);
                            activity = SelectionScope.getActivity(this.fragment);
                            if (activity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            // Position of the copy just added; every later lookup for it goes
                            // through this index, not through index.
                            int addedIndex = activity.getVideoList().size() - 1;
                            // Linear scan of the selected videos for the first with an equal
                            // subtitle. Intrinsics.areEqual is null-safe, so two null subtitles
                            // count as equal.
                            ArrayList<VideoItem> selectedList = this.fragment.getSelectedVideos();
                            boolean inSelectedList = false;
                            Iterator<VideoItem> selectedIterator = selectedList.iterator();
                            while (selectedIterator.hasNext()) {
                                String path = selectedIterator.next().getSubtitle();
                                activity = SelectionScope.getActivity(this.fragment);
                                if (activity == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                if (Boxing.boxBoolean(Intrinsics.areEqual(path, activity.getVideoList().get(addedIndex).getSubtitle()))) {
                                    inSelectedList = true;
                                    break;
                                }
                            }
                            // Not selected: the entry is turned off only if it is on now, so a
                            // second pass over an already-off entry leaves the date counter alone.
                            if (!inSelectedList) {
                                activity = SelectionScope.getActivity(this.fragment);
                                if (activity == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                if (activity.getVideoList().get(addedIndex).isEnabled()) {
                                    activity = SelectionScope.getActivity(this.fragment);
                                    if (activity == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    activity.getVideoList().get(addedIndex).setEnabled(false);
                                    activity = SelectionScope.getActivity(this.fragment);
                                    if (activity == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    // The item's count picks its DateItem; a value outside
                                    // dateList throws and ends the pass in the catch.
                                    int dateIndex = activity.getVideoList().get(addedIndex).getCount();
                                    activity = SelectionScope.getActivity(this.fragment);
                                    if (activity == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    DateItem dateItem = activity.getDateList().get(dateIndex);
                                    // Height counts the group's entries that are on: minus one
                                    // here and plus one when an entry is turned on.
                                    dateItem.setHeight(dateItem.getHeight() - 1);
                                    activity = SelectionScope.getActivity(this.fragment);
                                    if (activity == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    // With one entry now off the group cannot be fully on, so its
                                    // flag is cleared without checking height.
                                    activity.getDateList().get(dateIndex).setEnabled(false);
                                    // Finds the first temp entry with the same subtitle; the
                                    // search ends with -1 when the iterator runs out.
                                    Iterator<VideoItem> deselectedIterator = this.fragment.getTempVideos().iterator();
                                    int deselectedIndex = 0;
                                    while (true) {
                                        if (!deselectedIterator.hasNext()) {
                                            deselectedIndex = -1;
                                            break;
                                        }
                                        String path = deselectedIterator.next().getSubtitle();
                                        activity = SelectionScope.getActivity(this.fragment);
                                        if (activity == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                        if (Boxing.boxBoolean(Intrinsics.areEqual(path, activity.getVideoList().get(addedIndex).getSubtitle()))) {
                                            break;
                                        }
                                        deselectedIndex++;
                                    }
                                    // A temp entry already present is marked off. Otherwise the
                                    // shown item itself is added, so tempVideos and videoList then
                                    // share that object.
                                    if (deselectedIndex != -1) {
                                        VideoItem deselectedItem = this.fragment.getTempVideos().get(deselectedIndex);
                                        deselectedItem.setEnabled(false);
                                    } else {
                                        ArrayList<VideoItem> deselectedList = this.fragment.getTempVideos();
                                        activity = SelectionScope.getActivity(this.fragment);
                                        if (activity == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                        deselectedList.add(activity.getVideoList().get(addedIndex));
                                    }
                                }
                            } else {
                                // Selected: the entry is turned on only if it is off now, keeping
                                // the height counter from rising twice for one entry.
                                activity = SelectionScope.getActivity(this.fragment);
                                if (activity == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                if (!activity.getVideoList().get(addedIndex).isEnabled()) {
                                    activity = SelectionScope.getActivity(this.fragment);
                                    if (activity == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    activity.getVideoList().get(addedIndex).setEnabled(true);
                                    activity = SelectionScope.getActivity(this.fragment);
                                    if (activity == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    int dateIndex = activity.getVideoList().get(addedIndex).getCount();
                                    activity = SelectionScope.getActivity(this.fragment);
                                    if (activity == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    DateItem dateItem = activity.getDateList().get(dateIndex);
                                    // One more entry in this date group is now on.
                                    dateItem.setHeight(dateItem.getHeight() + 1);
                                    activity = SelectionScope.getActivity(this.fragment);
                                    if (activity == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    int selectedCount = activity.getDateList().get(dateIndex).getHeight();
                                    activity = SelectionScope.getActivity(this.fragment);
                                    if (activity == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    // The group flag turns on once every entry is on, as height
                                    // reaches width. Example: width 4 and height going from 3 to 4
                                    // sets it; from 2 to 3 leaves the flag as it was.
                                    if (selectedCount == activity.getDateList().get(dateIndex).getWidth()) {
                                        activity = SelectionScope.getActivity(this.fragment);
                                        if (activity == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                        activity.getDateList().get(dateIndex).setEnabled(true);
                                    }
                                    // The entry is on again, so its record in the temp list is
                                    // dropped.
                                    Iterator<VideoItem> deselectedIterator = this.fragment.getTempVideos().iterator();
                                    int deselectedIndex = 0;
                                    while (true) {
                                        if (!deselectedIterator.hasNext()) {
                                            deselectedIndex = -1;
                                            break;
                                        }
                                        String path = deselectedIterator.next().getSubtitle();
                                        activity = SelectionScope.getActivity(this.fragment);
                                        if (activity == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                        if (Boxing.boxBoolean(Intrinsics.areEqual(path, activity.getVideoList().get(addedIndex).getSubtitle()))) {
                                            break;
                                        }
                                        deselectedIndex++;
                                    }
                                    if (deselectedIndex != -1) {
                                        ArrayList<VideoItem> deselectedList = this.fragment.getTempVideos();
                                        // Only the first temp entry with this subtitle is removed;
                                        // further entries with the same subtitle stay.
                                        deselectedList.remove(deselectedIndex);
                                    }
                                }
                            }
                        } else {
                            // The shown list already has an entry at this position; it is matched
                            // against the selected videos by its own subtitle.
                            ArrayList<VideoItem> selectedList = this.fragment.getSelectedVideos();
                            boolean inSelectedList = false;
                            Iterator<VideoItem> selectedIterator = selectedList.iterator();
                            while (selectedIterator.hasNext()) {
                                String path = selectedIterator.next().getSubtitle();
                                activity = SelectionScope.getActivity(this.fragment);
                                if (activity == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                if (Boxing.boxBoolean(Intrinsics.areEqual(path, activity.getVideoList().get(index).getSubtitle()))) {
                                    inSelectedList = true;
                                    break;
                                }
                            }
                            if (!inSelectedList) {
                                activity = SelectionScope.getActivity(this.fragment);
                                if (activity == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                // Last entry with the same path as the video at this position.
                                List<VideoItem> videoList = activity.getVideoList();
                                // Iterator placed past the end so previous walks from the last
                                // entry back toward the first.
                                ListIterator<VideoItem> videoIterator = videoList.listIterator(videoList.size());
                                int matchIndex;
                                // The entry at index matches itself, so the hit is never before
                                // index. Example: subtitles a, b, a give a hit at 2 for both index
                                // 0 and index 2, so only the entry at 2 is ever flipped.
                                while (true) {
                                    if (!videoIterator.hasPrevious()) {
                                        matchIndex = -1;
                                        break;
                                    }
                                    String path = videoIterator.previous().getSubtitle();
                                    activity = SelectionScope.getActivity(this.fragment);
                                    if (activity == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    if (Boxing.boxBoolean(Intrinsics.areEqual(path, activity.getVideoList().get(index).getSubtitle()))) {
                                        // After previous, nextIndex is the position of the element
                                        // just returned. Example: size 3, the first previous
                                        // returns element 2 and nextIndex gives 2.
                                        matchIndex = videoIterator.nextIndex();
                                        break;
                                    }
                                }
                                if (matchIndex != -1) {
                                    activity = SelectionScope.getActivity(this.fragment);
                                    if (activity == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    // Same turn-off steps as for a copied entry, but applied to
                                    // the last entry sharing the subtitle rather than to index
                                    // itself.
                                    if (activity.getVideoList().get(matchIndex).isEnabled()) {
                                        activity = SelectionScope.getActivity(this.fragment);
                                        if (activity == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                        activity.getVideoList().get(matchIndex).setEnabled(false);
                                        activity = SelectionScope.getActivity(this.fragment);
                                        if (activity == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                        int dateIndex = activity.getVideoList().get(matchIndex).getCount();
                                        activity = SelectionScope.getActivity(this.fragment);
                                        if (activity == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                        DateItem dateItem = activity.getDateList().get(dateIndex);
                                        // One fewer entry in the group is on.
                                        dateItem.setHeight(dateItem.getHeight() - 1);
                                        activity = SelectionScope.getActivity(this.fragment);
                                        if (activity == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                        // The group can no longer be fully on.
                                        activity.getDateList().get(dateIndex).setEnabled(false);
                                        Iterator<VideoItem> deselectedIterator = this.fragment.getTempVideos().iterator();
                                        int deselectedIndex = 0;
                                        while (true) {
                                            if (!deselectedIterator.hasNext()) {
                                                deselectedIndex = -1;
                                                break;
                                            }
                                            String path = deselectedIterator.next().getSubtitle();
                                            activity = SelectionScope.getActivity(this.fragment);
                                            if (activity == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                                throw null;
                                            }
                                            if (Boxing.boxBoolean(Intrinsics.areEqual(path, activity.getVideoList().get(matchIndex).getSubtitle()))) {
                                                break;
                                            }
                                            deselectedIndex++;
                                        }
                                        // Marks the existing temp record off, or adds the shown
                                        // item when the subtitle has no record yet.
                                        if (deselectedIndex != -1) {
                                            VideoItem deselectedItem = this.fragment.getTempVideos().get(deselectedIndex);
                                            deselectedItem.setEnabled(false);
                                        } else {
                                            ArrayList<VideoItem> deselectedList = this.fragment.getTempVideos();
                                            activity = SelectionScope.getActivity(this.fragment);
                                            if (activity == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                                throw null;
                                            }
                                            deselectedList.add(activity.getVideoList().get(matchIndex));
                                        }
                                    }
                                }
                            } else {
                                // Selected entry in place: locate the last entry with the same
                                // subtitle, as in the branch above.
                                activity = SelectionScope.getActivity(this.fragment);
                                if (activity == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                List<VideoItem> videoList = activity.getVideoList();
                                ListIterator<VideoItem> videoIterator = videoList.listIterator(videoList.size());
                                int matchIndex;
                                while (true) {
                                    if (!videoIterator.hasPrevious()) {
                                        matchIndex = -1;
                                        break;
                                    }
                                    String path = videoIterator.previous().getSubtitle();
                                    activity = SelectionScope.getActivity(this.fragment);
                                    if (activity == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    if (Boxing.boxBoolean(Intrinsics.areEqual(path, activity.getVideoList().get(index).getSubtitle()))) {
                                        matchIndex = videoIterator.nextIndex();
                                        break;
                                    }
                                }
                                if (matchIndex != -1) {
                                    activity = SelectionScope.getActivity(this.fragment);
                                    if (activity == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    // Only an entry that is off is turned on, so repeated passes
                                    // leave the height counter unchanged.
                                    if (!activity.getVideoList().get(matchIndex).isEnabled()) {
                                        activity = SelectionScope.getActivity(this.fragment);
                                        if (activity == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                        activity.getVideoList().get(matchIndex).setEnabled(true);
                                        activity = SelectionScope.getActivity(this.fragment);
                                        if (activity == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                        int dateIndex = activity.getVideoList().get(matchIndex).getCount();
                                        activity = SelectionScope.getActivity(this.fragment);
                                        if (activity == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                        DateItem dateItem = activity.getDateList().get(dateIndex);
                                        // Group gains one entry that is on.
                                        dateItem.setHeight(dateItem.getHeight() + 1);
                                        activity = SelectionScope.getActivity(this.fragment);
                                        if (activity == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                        int selectedCount = activity.getDateList().get(dateIndex).getHeight();
                                        activity = SelectionScope.getActivity(this.fragment);
                                        if (activity == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                        // Group flag set only when the count of entries that are
                                        // on reaches the group's width.
                                        if (selectedCount == activity.getDateList().get(dateIndex).getWidth()) {
                                            activity = SelectionScope.getActivity(this.fragment);
                                            if (activity == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                                throw null;
                                            }
                                            activity.getDateList().get(dateIndex).setEnabled(true);
                                        }
                                        Iterator<VideoItem> deselectedIterator = this.fragment.getTempVideos().iterator();
                                        int deselectedIndex = 0;
                                        while (true) {
                                            if (!deselectedIterator.hasNext()) {
                                                deselectedIndex = -1;
                                                break;
                                            }
                                            String path = deselectedIterator.next().getSubtitle();
                                            activity = SelectionScope.getActivity(this.fragment);
                                            if (activity == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                                throw null;
                                            }
                                            if (Boxing.boxBoolean(Intrinsics.areEqual(path, activity.getVideoList().get(matchIndex).getSubtitle()))) {
                                                break;
                                            }
                                            deselectedIndex++;
                                        }
                                        // The temp record for this subtitle goes away now that the
                                        // entry is on; -1 means there was none.
                                        if (deselectedIndex != -1) {
                                            ArrayList<VideoItem> deselectedList = this.fragment.getTempVideos();
                                            deselectedList.remove(deselectedIndex);
                                        }
                                    }
                                }
                            }
                        }
                        // The result string is returned as soon as the last position has been
                        // handled.
                        if (index == lastIndex) {
                            return "GotResult";
                        }
                        index = nextIndex;
                    }
                }
            } else {
                // Sizes match, so only the shown list is walked and nothing is copied.
                activity = SelectionScope.getActivity(this.fragment);
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                // An empty shown list gives -1, and the method falls straight to the final return.
                int lastIndex = activity.getVideoList().size() - 1;
                if (lastIndex >= 0) {
                    int index = 0;
                    while (true) {
                        // Same position walk as above, without the copy step.
                        int nextIndex = index + 1;
                        // Searches the selected videos for one whose subtitle equals the entry at
                        // index.
                        ArrayList<VideoItem> selectedList = this.fragment.getSelectedVideos();
                        boolean inSelectedList = false;
                        Iterator<VideoItem> selectedIterator = selectedList.iterator();
                        while (selectedIterator.hasNext()) {
                            String path = selectedIterator.next().getSubtitle();
                            activity = SelectionScope.getActivity(this.fragment);
                            if (activity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            if (Boxing.boxBoolean(Intrinsics.areEqual(path, activity.getVideoList().get(index).getSubtitle()))) {
                                inSelectedList = true;
                                break;
                            }
                        }
                        // Not selected: turn off the last entry sharing the subtitle, if it is on.
                        if (!inSelectedList) {
                            activity = SelectionScope.getActivity(this.fragment);
                            if (activity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            List<VideoItem> videoList = activity.getVideoList();
                            // Backward scan; since the entry at index matches itself, the hit is
                            // at index or at a later duplicate.
                            ListIterator<VideoItem> videoIterator = videoList.listIterator(videoList.size());
                            int matchIndex;
                            while (true) {
                                if (!videoIterator.hasPrevious()) {
                                    matchIndex = -1;
                                    break;
                                }
                                String path = videoIterator.previous().getSubtitle();
                                activity = SelectionScope.getActivity(this.fragment);
                                if (activity == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                if (Boxing.boxBoolean(Intrinsics.areEqual(path, activity.getVideoList().get(index).getSubtitle()))) {
                                    matchIndex = videoIterator.nextIndex();
                                    break;
                                }
                            }
                            if (matchIndex != -1) {
                                activity = SelectionScope.getActivity(this.fragment);
                                if (activity == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                // An entry that is already off is skipped, so the date counter
                                // drops at most once per entry.
                                if (activity.getVideoList().get(matchIndex).isEnabled()) {
                                    activity = SelectionScope.getActivity(this.fragment);
                                    if (activity == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    activity.getVideoList().get(matchIndex).setEnabled(false);
                                    activity = SelectionScope.getActivity(this.fragment);
                                    if (activity == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    int dateIndex = activity.getVideoList().get(matchIndex).getCount();
                                    activity = SelectionScope.getActivity(this.fragment);
                                    if (activity == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    DateItem dateItem = activity.getDateList().get(dateIndex);
                                    // The group's count of entries that are on falls by one.
                                    dateItem.setHeight(dateItem.getHeight() - 1);
                                    activity = SelectionScope.getActivity(this.fragment);
                                    if (activity == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    // The group flag is cleared because one of its entries is now
                                    // off.
                                    activity.getDateList().get(dateIndex).setEnabled(false);
                                    Iterator<VideoItem> deselectedIterator = this.fragment.getTempVideos().iterator();
                                    int deselectedIndex = 0;
                                    while (true) {
                                        if (!deselectedIterator.hasNext()) {
                                            deselectedIndex = -1;
                                            break;
                                        }
                                        String path = deselectedIterator.next().getSubtitle();
                                        activity = SelectionScope.getActivity(this.fragment);
                                        if (activity == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                        if (Boxing.boxBoolean(Intrinsics.areEqual(path, activity.getVideoList().get(matchIndex).getSubtitle()))) {
                                            break;
                                        }
                                        deselectedIndex++;
                                    }
                                    // A known temp record is marked off; otherwise the shown item
                                    // is appended as a new record.
                                    if (deselectedIndex != -1) {
                                        this.fragment.getTempVideos().get(deselectedIndex).setEnabled(false);
                                    } else {
                                        ArrayList<VideoItem> deselectedList = this.fragment.getTempVideos();
                                        activity = SelectionScope.getActivity(this.fragment);
                                        if (activity == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                        deselectedList.add(activity.getVideoList().get(matchIndex));
                                    }
                                }
                            }
                        } else {
                            // Selected: turn on the last entry sharing the subtitle, if it is off.
                            activity = SelectionScope.getActivity(this.fragment);
                            if (activity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            List<VideoItem> videoList = activity.getVideoList();
                            ListIterator<VideoItem> videoIterator = videoList.listIterator(videoList.size());
                            int matchIndex;
                            while (true) {
                                if (!videoIterator.hasPrevious()) {
                                    matchIndex = -1;
                                    break;
                                }
                                String path = videoIterator.previous().getSubtitle();
                                activity = SelectionScope.getActivity(this.fragment);
                                if (activity == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                if (Boxing.boxBoolean(Intrinsics.areEqual(path, activity.getVideoList().get(index).getSubtitle()))) {
                                    matchIndex = videoIterator.nextIndex();
                                    break;
                                }
                            }
                            if (matchIndex != -1) {
                                activity = SelectionScope.getActivity(this.fragment);
                                if (activity == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                // Only an entry that is off changes; one that is already on leaves
                                // the counters as they are.
                                if (!activity.getVideoList().get(matchIndex).isEnabled()) {
                                    activity = SelectionScope.getActivity(this.fragment);
                                    if (activity == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    activity.getVideoList().get(matchIndex).setEnabled(true);
                                    activity = SelectionScope.getActivity(this.fragment);
                                    if (activity == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    int dateIndex = activity.getVideoList().get(matchIndex).getCount();
                                    activity = SelectionScope.getActivity(this.fragment);
                                    if (activity == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    DateItem dateItem = activity.getDateList().get(dateIndex);
                                    // Group count rises by one for the entry turned on.
                                    dateItem.setHeight(dateItem.getHeight() + 1);
                                    activity = SelectionScope.getActivity(this.fragment);
                                    if (activity == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    int selectedCount = activity.getDateList().get(dateIndex).getHeight();
                                    activity = SelectionScope.getActivity(this.fragment);
                                    if (activity == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    // Example: width 2, height 1 becomes 2, so the group flag is
                                    // set; the flag is never cleared on this path.
                                    if (selectedCount == activity.getDateList().get(dateIndex).getWidth()) {
                                        activity = SelectionScope.getActivity(this.fragment);
                                        if (activity == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                        activity.getDateList().get(dateIndex).setEnabled(true);
                                    }
                                    Iterator<VideoItem> deselectedIterator = this.fragment.getTempVideos().iterator();
                                    int deselectedIndex = 0;
                                    while (true) {
                                        if (!deselectedIterator.hasNext()) {
                                            deselectedIndex = -1;
                                            break;
                                        }
                                        String path = deselectedIterator.next().getSubtitle();
                                        activity = SelectionScope.getActivity(this.fragment);
                                        if (activity == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                        if (Boxing.boxBoolean(Intrinsics.areEqual(path, activity.getVideoList().get(matchIndex).getSubtitle()))) {
                                            break;
                                        }
                                        deselectedIndex++;
                                    }
                                    // The entry is on again, so its first temp record with this
                                    // subtitle is removed.
                                    if (deselectedIndex != -1) {
                                        this.fragment.getTempVideos().remove(deselectedIndex);
                                    }
                                }
                            }
                        }
                        // Finished after the last shown position.
                        if (index == lastIndex) {
                            return "GotResult";
                        }
                        index = nextIndex;
                    }
                }
            }
        } catch (Exception e) {
            // The tag and the exception's string form are logged, and control goes on to the
            // return below.
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: refresh videoFragment ", e));
        }
        // Reached when the walked list is empty or after an exception, giving the same string as a
        // full pass.
        return "GotResult";
    }

    // Returns a fresh instance bound to the same scope; the value argument is not used.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RefreshVideoSelectCoroutine2(this.fragment, (Continuation) continuation);
    }

    // Arity 2 is passed to SuspendLambda to match the Function2 signature; the scope is kept for
    // the body.
    public RefreshVideoSelectCoroutine2(SelectionScope selectionScope, Continuation<? super RefreshVideoSelectCoroutine2> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = selectionScope;
    }

    // Builds a new instance and runs its body at once on the calling thread, discarding that
    // result and returning "GotResult" itself; the scope argument is not used.
    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super String> continuation) {
        new RefreshVideoSelectCoroutine2(this.fragment, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    // Passes a null continuation, for callers that run the body through execute rather than
    // through a coroutine builder.
    public RefreshVideoSelectCoroutine2(SelectionScope owner) {
        this(owner, null);
    }

    // Runs the body on this instance with Unit as the resume value, so the failure check at the
    // top never throws here.
    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}

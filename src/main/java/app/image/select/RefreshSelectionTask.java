/*
 * Reconciles the enabled flags on the activity fragment's image list with the fragment's selected
 * items. It also keeps the per-date group counters and the selected-videos list in step with each
 * flag change. An item counts as selected when some selected item has an equal subtitle.
 * Unselected enabled items are disabled and lower their group's height, and selected disabled
 * items are re-enabled and raise it. When the image list and the full list differ in size, the
 * walk covers the full list and first appends copies of entries the image list lacks. It runs
 * through invoke as a coroutine body or directly through execute.
 */
package app.image.select;

import android.util.Log;

import kotlin.ResultKt;
import app.transfer.share.VideoItem;

import java.util.ArrayList;
import java.util.Collection;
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
 * Debug metadata that the Kotlin coroutine runtime reads for stack traces; it has no effect on
 * what the body does.
 */
@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solImageFragment.SolImageFra$Companion$RefreshImageSelectCoroutine$doInBackground$2", f = "SolImageFra.kt", l = {}, m = "invokeSuspend")
public final class RefreshSelectionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Every list this task touches is reached through this fragment, either directly or through
    // getActivityFragment, which is called again at each access rather than held in a local.
    public final ImageSelectFragment fragment;

    // Coroutine entry used by the Kotlin runtime: create makes a fresh instance bound to the given
    // continuation, and its body then runs with Unit as the resumed value. The scope argument is
    // cast but not kept.
    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((RefreshSelectionTask)(Continuation)create((CoroutineScope) scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Builds an instance with no continuation, for running the body directly through execute
    // instead of launching it in a coroutine.
    public RefreshSelectionTask(ImageSelectFragment fragment) { this(fragment, null); }

    // Runs the body on the calling thread with Unit; the body has no suspension points, so it
    // returns its result right away.
    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public RefreshSelectionTask(ImageSelectFragment fragment, Continuation<? super RefreshSelectionTask> continuation) {
        // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each coroutine start gets its own instance sharing the same fragment; the value argument
        // is dropped because the body reads everything from the fragment.
        return (Continuation<Unit>) (Continuation) new RefreshSelectionTask(this.fragment, (Continuation<? super RefreshSelectionTask>) continuation);
    }

    // Brings the selection flags and date group counters of the image list in line with the selected items
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value is a failed Result; with Unit, as both invoke and execute
        // pass, it does nothing. It sits outside the try, so such a failure is not caught below.
        ResultKt.throwOnFailure(result);
        // Any Exception thrown below, for example when an item's count is not a valid index into
        // getDateGroups, is logged and the method still returns "GotResult".
        try {
            int i;
            // value and matched are used as 0/1 flags for whether some selected item shares a
            // subtitle; value doubles as the next loop position in the first branch.
            int value;
            int videoIndex;
            int position;
            int matched;
            // When the sizes differ, the walk runs over the full list's indices and appends
            // whatever the image list lacks; when they are equal, the else branch walks the image
            // list alone.
            if (ImageSelectFragment.getActivityFragment(this.fragment).getImageList().size() != ImageSelectFragment.getActivityFragment(this.fragment).getAllImageList().size()) {
                Log.i("outPage", "doInBackground: outttt ");
                // Inclusive upper bound of the walk; an empty full list gives -1, so the loop is
                // skipped and control reaches the final return.
                int lastIndex = ImageSelectFragment.getActivityFragment(this.fragment).getAllImageList().size() - 1;
                boolean found = false;
                if (lastIndex >= 0) {
                    position = 0;
                    while (true) {
                        // The next position is computed first so the loop can advance after the
                        // last-index check at the bottom.
                        value = position + 1;
                        // Positions at or past the image list's end have no entry yet. For
                        // example, with a full list of 5 and an image list of 3, positions 3 and 4
                        // take this branch and each appends one copy.
                        if (position >= ImageSelectFragment.getActivityFragment(this.fragment).getImageList().size()) {
                            // The copy takes title, subtitle, count, timestamp and summary from
                            // the full-list entry; its enabled flag is whatever a new VideoItem
                            // starts with, and the checks below act on that starting value.
                            VideoItem videoItem = new VideoItem();
                            videoItem.setTitle(ImageSelectFragment.getActivityFragment(this.fragment).getAllImageList().get(position).getTitle());
                            videoItem.setSubtitle(ImageSelectFragment.getActivityFragment(this.fragment).getAllImageList().get(position).getSubtitle());
                            videoItem.setCount(ImageSelectFragment.getActivityFragment(this.fragment).getAllImageList().get(position).getCount());
                            videoItem.setTimestamp(ImageSelectFragment.getActivityFragment(this.fragment).getAllImageList().get(position).getTimestamp());
                            videoItem.setSummary(ImageSelectFragment.getActivityFragment(this.fragment).getAllImageList().get(position).getSummary());
                            ImageSelectFragment.getActivityFragment(this.fragment).getImageList().add(videoItem);
                            // The first append happens when position equals the original size, and
                            // each later position adds one more, so addedIndex always equals
                            // position; in the 5-and-3 example the copies land at 3, then 4.
                            int addedIndex = ImageSelectFragment.getActivityFragment(this.fragment).getImageList().size() - 1;
                            ArrayList<VideoItem> selectedItems = this.fragment.getSelectedItems();
                            ImageSelectFragment imageSelectFragment = this.fragment;
                            // getSelectedItems returns an ArrayList, which is always a Collection,
                            // so only the emptiness test decides; an empty selection counts as no
                            // match without iterating.
                            boolean isCollection = selectedItems instanceof Collection;
                            if (isCollection && selectedItems.isEmpty()) {
                                matched = 0;
                            } else {
                                // Linear scan that stops at the first selected item whose subtitle
                                // equals the new entry's; Intrinsics.areEqual counts two nulls as
                                // equal and a null against a non-null as different.
                                Iterator<VideoItem> itemIterator = selectedItems.iterator();
                                while (true) {
                                    if (!itemIterator.hasNext()) {
                                        matched = 0;
                                        break;
                                    } else if (Intrinsics.areEqual(itemIterator.next().getSubtitle(), ImageSelectFragment.getActivityFragment(imageSelectFragment).getImageList().get(addedIndex).getSubtitle())) {
                                        matched = 1;
                                        break;
                                    }
                                }
                            }
                            // Not selected: only an entry that is currently enabled gets switched
                            // off, so repeating the task does not lower the group's height a
                            // second time.
                            if (matched == 0) {
                                if (ImageSelectFragment.getActivityFragment(this.fragment).getImageList().get(addedIndex).isEnabled()) {
                                    ImageSelectFragment.getActivityFragment(this.fragment).getImageList().get(addedIndex).setEnabled(false);
                                    // The item's count is used as the index of its date group in
                                    // getDateGroups.
                                    int dateIndex = ImageSelectFragment.getActivityFragment(this.fragment).getImageList().get(addedIndex).getCount();
                                    // Height tracks the group's enabled items and drops by one to
                                    // match the item just disabled.
                                    ImageSelectFragment.getActivityFragment(this.fragment).getDateGroups().get(dateIndex).setHeight(ImageSelectFragment.getActivityFragment(this.fragment).getDateGroups().get(dateIndex).getHeight() - 1);
                                    // A group with any disabled item is itself disabled, whatever
                                    // its height.
                                    ImageSelectFragment.getActivityFragment(this.fragment).getDateGroups().get(dateIndex).setEnabled(false);
                                    List<VideoItem> selectedVideos = this.fragment.getSelectedVideos();
                                    ImageSelectFragment imageSelectFragment2 = this.fragment;
                                    // Looks for the first selected-videos entry with the same
                                    // subtitle, giving its index, or -1 when none exists.
                                    Iterator<VideoItem> videoIterator = selectedVideos.iterator();
                                    int videoPosition = 0;
                                    while (true) {
                                        if (!videoIterator.hasNext()) {
                                            videoIndex = -1;
                                            break;
                                        } else if (Intrinsics.areEqual(videoIterator.next().getSubtitle(), ImageSelectFragment.getActivityFragment(imageSelectFragment2).getImageList().get(addedIndex).getSubtitle())) {
                                            videoIndex = videoPosition;
                                            break;
                                        } else {
                                            videoPosition++;
                                        }
                                    }
                                    // An existing entry is marked disabled in place. With no
                                    // entry, the image list item itself is added, so both lists
                                    // then hold the same object.
                                    if (videoIndex != -1) {
                                        this.fragment.getSelectedVideos().get(videoIndex).setEnabled(false);
                                    } else {
                                        this.fragment.getSelectedVideos().add(ImageSelectFragment.getActivityFragment(this.fragment).getImageList().get(addedIndex));
                                    }
                                }
                            } else if (!ImageSelectFragment.getActivityFragment(this.fragment).getImageList().get(addedIndex).isEnabled()) {
                                // Selected but disabled: the reverse of the step above, switching
                                // the entry back on.
                                ImageSelectFragment.getActivityFragment(this.fragment).getImageList().get(addedIndex).setEnabled(true);
                                int dateIndex2 = ImageSelectFragment.getActivityFragment(this.fragment).getImageList().get(addedIndex).getCount();
                                // Height rises by one for the item just re-enabled.
                                ImageSelectFragment.getActivityFragment(this.fragment).getDateGroups().get(dateIndex2).setHeight(ImageSelectFragment.getActivityFragment(this.fragment).getDateGroups().get(dateIndex2).getHeight() + 1);
                                // The group is enabled again only once every item counts. For
                                // example, a group with width 4 at height 3 reaches 4 here and is
                                // enabled; at height 2 it would stay disabled.
                                if (ImageSelectFragment.getActivityFragment(this.fragment).getDateGroups().get(dateIndex2).getHeight() == ImageSelectFragment.getActivityFragment(this.fragment).getDateGroups().get(dateIndex2).getWidth()) {
                                    ImageSelectFragment.getActivityFragment(this.fragment).getDateGroups().get(dateIndex2).setEnabled(true);
                                }
                                // Removes the first selected-videos entry with the same subtitle;
                                // nothing changes when there is none.
                                List<VideoItem> selectedVideos2 = this.fragment.getSelectedVideos();
                                ImageSelectFragment imageSelectFragment3 = this.fragment;
                                Iterator<VideoItem> videoIterator = selectedVideos2.iterator();
                                int videoPosition = 0;
                                while (true) {
                                    if (!videoIterator.hasNext()) {
                                        i = -1;
                                        break;
                                    } else if (Intrinsics.areEqual(videoIterator.next().getSubtitle(), ImageSelectFragment.getActivityFragment(imageSelectFragment3).getImageList().get(addedIndex).getSubtitle())) {
                                        i = videoPosition;
                                        break;
                                    } else {
                                        videoPosition++;
                                    }
                                }
                                if (i != -1) {
                                    // remove is called with an int, so the index overload of
                                    // List.remove runs, not removal by object.
                                    this.fragment.getSelectedVideos().remove(i);
                                }
                            }
                        } else {
                            // This position already exists in the image list, so the same subtitle
                            // scan decides selection for the entry at position.
                            ArrayList<VideoItem> selectedItems2 = this.fragment.getSelectedItems();
                            ImageSelectFragment imageSelectFragment4 = this.fragment;
                            boolean isCollection = selectedItems2 instanceof Collection;
                            if (isCollection && selectedItems2.isEmpty()) {
                                found = false;
                            } else {
                                Iterator<VideoItem> itemIterator = selectedItems2.iterator();
                                while (true) {
                                    if (!itemIterator.hasNext()) {
                                        found = false;
                                        break;
                                    } else if (Intrinsics.areEqual(itemIterator.next().getSubtitle(), ImageSelectFragment.getActivityFragment(imageSelectFragment4).getImageList().get(position).getSubtitle())) {
                                        found = true;
                                        break;
                                    }
                                }
                            }
                            // Flag changes go to the last image-list entry with this subtitle, not
                            // necessarily the one at position. With subtitles a, b, a, position 0
                            // resolves to index 2.
                            if (!found) {
                                ArrayList<VideoItem> imageList = ImageSelectFragment.getActivityFragment(this.fragment).getImageList();
                                ImageSelectFragment imageSelectFragment5 = this.fragment;
                                // Last index in the image list with the same path
                                ListIterator<VideoItem> listIterator = imageList.listIterator(imageList.size());
                                // The entry at position matches its own subtitle, so the search
                                // always ends at an index no lower than position.
                                int imageIndex = -1;
                                while (true) {
                                    if (!listIterator.hasPrevious()) {
                                        break;
                                    } else if (Intrinsics.areEqual(listIterator.previous().getSubtitle(), ImageSelectFragment.getActivityFragment(imageSelectFragment5).getImageList().get(position).getSubtitle())) {
                                        // After previous(), nextIndex() is the index of the
                                        // element just returned; in the a, b, a example the first
                                        // previous() returns index 2 and nextIndex() gives 2.
                                        imageIndex = listIterator.nextIndex();
                                        break;
                                    }
                                }
                                // Same disable rule as for an appended copy, applied at the
                                // resolved index.
                                if (imageIndex != -1 && ImageSelectFragment.getActivityFragment(this.fragment).getImageList().get(imageIndex).isEnabled()) {
                                    ImageSelectFragment.getActivityFragment(this.fragment).getImageList().get(imageIndex).setEnabled(false);
                                    // The resolved entry's count picks its date group.
                                    int dateIndex3 = ImageSelectFragment.getActivityFragment(this.fragment).getImageList().get(imageIndex).getCount();
                                    ImageSelectFragment.getActivityFragment(this.fragment).getDateGroups().get(dateIndex3).setHeight(ImageSelectFragment.getActivityFragment(this.fragment).getDateGroups().get(dateIndex3).getHeight() - 1);
                                    ImageSelectFragment.getActivityFragment(this.fragment).getDateGroups().get(dateIndex3).setEnabled(false);
                                    // Same lookup as before, but here one counter serves as both
                                    // the loop index and the result.
                                    List<VideoItem> selectedVideos3 = this.fragment.getSelectedVideos();
                                    ImageSelectFragment imageSelectFragment6 = this.fragment;
                                    Iterator<VideoItem> videoIterator = selectedVideos3.iterator();
                                    int videoPosition = 0;
                                    while (true) {
                                        if (!videoIterator.hasNext()) {
                                            // Running out of entries sets -1; on a match the loop
                                            // breaks with videoPosition already holding the
                                            // matching index.
                                            videoPosition = -1;
                                            break;
                                        } else if (Intrinsics.areEqual(videoIterator.next().getSubtitle(), ImageSelectFragment.getActivityFragment(imageSelectFragment6).getImageList().get(imageIndex).getSubtitle())) {
                                            break;
                                        } else {
                                            videoPosition++;
                                        }
                                    }
                                    // Marks the found entry disabled, or adds the image list item
                                    // when there is none.
                                    if (videoPosition != -1) {
                                        this.fragment.getSelectedVideos().get(videoPosition).setEnabled(false);
                                    } else {
                                        this.fragment.getSelectedVideos().add(ImageSelectFragment.getActivityFragment(this.fragment).getImageList().get(imageIndex));
                                    }
                                }
                            } else {
                                // Selected: the same last-match lookup, this time to re-enable an
                                // entry that is disabled.
                                ArrayList<VideoItem> imageList2 = ImageSelectFragment.getActivityFragment(this.fragment).getImageList();
                                ImageSelectFragment imageSelectFragment7 = this.fragment;
                                ListIterator<VideoItem> listIterator2 = imageList2.listIterator(imageList2.size());
                                int imageIndex = -1;
                                while (true) {
                                    if (!listIterator2.hasPrevious()) {
                                        break;
                                    } else if (Intrinsics.areEqual(listIterator2.previous().getSubtitle(), ImageSelectFragment.getActivityFragment(imageSelectFragment7).getImageList().get(position).getSubtitle())) {
                                        imageIndex = listIterator2.nextIndex();
                                        break;
                                    }
                                }
                                // Only a disabled entry changes, which keeps the height from
                                // rising twice for one item.
                                if (imageIndex != -1 && !ImageSelectFragment.getActivityFragment(this.fragment).getImageList().get(imageIndex).isEnabled()) {
                                    ImageSelectFragment.getActivityFragment(this.fragment).getImageList().get(imageIndex).setEnabled(true);
                                    int dateIndex4 = ImageSelectFragment.getActivityFragment(this.fragment).getImageList().get(imageIndex).getCount();
                                    // One more enabled item in the group.
                                    ImageSelectFragment.getActivityFragment(this.fragment).getDateGroups().get(dateIndex4).setHeight(ImageSelectFragment.getActivityFragment(this.fragment).getDateGroups().get(dateIndex4).getHeight() + 1);
                                    // The group re-enables only when height catches up with width.
                                    if (ImageSelectFragment.getActivityFragment(this.fragment).getDateGroups().get(dateIndex4).getHeight() == ImageSelectFragment.getActivityFragment(this.fragment).getDateGroups().get(dateIndex4).getWidth()) {
                                        ImageSelectFragment.getActivityFragment(this.fragment).getDateGroups().get(dateIndex4).setEnabled(true);
                                    }
                                    // Finds the selected-videos entry to drop now that the item is
                                    // enabled again.
                                    List<VideoItem> selectedVideos4 = this.fragment.getSelectedVideos();
                                    ImageSelectFragment imageSelectFragment8 = this.fragment;
                                    Iterator<VideoItem> videoIterator = selectedVideos4.iterator();
                                    int videoPosition = 0;
                                    while (true) {
                                        if (!videoIterator.hasNext()) {
                                            videoPosition = -1;
                                            break;
                                        } else if (Intrinsics.areEqual(videoIterator.next().getSubtitle(), ImageSelectFragment.getActivityFragment(imageSelectFragment8).getImageList().get(imageIndex).getSubtitle())) {
                                            break;
                                        } else {
                                            videoPosition++;
                                        }
                                    }
                                    if (videoPosition != -1) {
                                        // Index overload of remove, as above.
                                        this.fragment.getSelectedVideos().remove(videoPosition);
                                    }
                                }
                            }
                        }
                        // The exit test sits at the bottom rather than in the while header, so the
                        // walk runs at least once whenever the full list is non-empty.
                        if (position == lastIndex) {
                            return "GotResult";
                        }
                        // Advances to the position computed at the top of this iteration.
                        position = value;
                    }
                }
            } else {
                // Equal sizes: the image list is walked as it is, with no appends, and each item
                // gets the same steps as the existing-entry branch above.
                int lastImageIndex = ImageSelectFragment.getActivityFragment(this.fragment).getImageList().size() - 1;
                if (lastImageIndex >= 0) {
                    int itemPosition = 0;
                    while (true) {
                        // i is reused as the next position.
                        i = itemPosition + 1;
                        // value is reused as the 0/1 match flag for the entry at itemPosition.
                        ArrayList<VideoItem> selectedItems3 = this.fragment.getSelectedItems();
                        ImageSelectFragment imageSelectFragment9 = this.fragment;
                        boolean isCollection = selectedItems3 instanceof Collection;
                        if (isCollection && selectedItems3.isEmpty()) {
                            value = 0;
                        } else {
                            Iterator<VideoItem> itemIterator = selectedItems3.iterator();
                            while (true) {
                                if (!itemIterator.hasNext()) {
                                    value = 0;
                                    break;
                                } else if (Intrinsics.areEqual(itemIterator.next().getSubtitle(), ImageSelectFragment.getActivityFragment(imageSelectFragment9).getImageList().get(itemPosition).getSubtitle())) {
                                    value = 1;
                                    break;
                                }
                            }
                        }
                        // Not selected: resolve the last entry with this subtitle and disable it
                        // if it is enabled.
                        if (value == 0) {
                            ArrayList<VideoItem> imageList3 = ImageSelectFragment.getActivityFragment(this.fragment).getImageList();
                            ImageSelectFragment imageSelectFragment10 = this.fragment;
                            // Backward search from the end; the entry at itemPosition always
                            // matches itself, so some index is found.
                            ListIterator<VideoItem> listIterator3 = imageList3.listIterator(imageList3.size());
                            int imageIndex = -1;
                            while (true) {
                                if (!listIterator3.hasPrevious()) {
                                    break;
                                } else if (Intrinsics.areEqual(listIterator3.previous().getSubtitle(), ImageSelectFragment.getActivityFragment(imageSelectFragment10).getImageList().get(itemPosition).getSubtitle())) {
                                    imageIndex = listIterator3.nextIndex();
                                    break;
                                }
                            }
                            // The enabled check makes the height drop happen once per item however
                            // many times the task runs.
                            if (imageIndex != -1 && ImageSelectFragment.getActivityFragment(this.fragment).getImageList().get(imageIndex).isEnabled()) {
                                ImageSelectFragment.getActivityFragment(this.fragment).getImageList().get(imageIndex).setEnabled(false);
                                int dateIndex5 = ImageSelectFragment.getActivityFragment(this.fragment).getImageList().get(imageIndex).getCount();
                                ImageSelectFragment.getActivityFragment(this.fragment).getDateGroups().get(dateIndex5).setHeight(ImageSelectFragment.getActivityFragment(this.fragment).getDateGroups().get(dateIndex5).getHeight() - 1);
                                ImageSelectFragment.getActivityFragment(this.fragment).getDateGroups().get(dateIndex5).setEnabled(false);
                                List<VideoItem> selectedVideos5 = this.fragment.getSelectedVideos();
                                ImageSelectFragment imageSelectFragment11 = this.fragment;
                                // Finds the matching selected-videos index, or -1.
                                Iterator<VideoItem> videoIterator = selectedVideos5.iterator();
                                int videoPosition = 0;
                                while (true) {
                                    if (!videoIterator.hasNext()) {
                                        videoPosition = -1;
                                        break;
                                    } else if (Intrinsics.areEqual(videoIterator.next().getSubtitle(), ImageSelectFragment.getActivityFragment(imageSelectFragment11).getImageList().get(imageIndex).getSubtitle())) {
                                        break;
                                    } else {
                                        videoPosition++;
                                    }
                                }
                                // Existing entries are marked disabled in place; otherwise the
                                // image list item itself joins the list.
                                if (videoPosition != -1) {
                                    this.fragment.getSelectedVideos().get(videoPosition).setEnabled(false);
                                } else {
                                    this.fragment.getSelectedVideos().add(ImageSelectFragment.getActivityFragment(this.fragment).getImageList().get(imageIndex));
                                }
                            }
                        } else {
                            // Selected: the same resolution, this time for re-enabling.
                            ArrayList<VideoItem> imageList4 = ImageSelectFragment.getActivityFragment(this.fragment).getImageList();
                            ImageSelectFragment imageSelectFragment12 = this.fragment;
                            ListIterator<VideoItem> listIterator4 = imageList4.listIterator(imageList4.size());
                            int imageIndex = -1;
                            while (true) {
                                if (!listIterator4.hasPrevious()) {
                                    break;
                                } else if (Intrinsics.areEqual(listIterator4.previous().getSubtitle(), ImageSelectFragment.getActivityFragment(imageSelectFragment12).getImageList().get(itemPosition).getSubtitle())) {
                                    imageIndex = listIterator4.nextIndex();
                                    break;
                                }
                            }
                            // Only a disabled entry is switched back on.
                            if (imageIndex != -1 && !ImageSelectFragment.getActivityFragment(this.fragment).getImageList().get(imageIndex).isEnabled()) {
                                ImageSelectFragment.getActivityFragment(this.fragment).getImageList().get(imageIndex).setEnabled(true);
                                int dateIndex6 = ImageSelectFragment.getActivityFragment(this.fragment).getImageList().get(imageIndex).getCount();
                                ImageSelectFragment.getActivityFragment(this.fragment).getDateGroups().get(dateIndex6).setHeight(ImageSelectFragment.getActivityFragment(this.fragment).getDateGroups().get(dateIndex6).getHeight() + 1);
                                // For example, width 3 and height 3 after the increment: the group
                                // is enabled.
                                if (ImageSelectFragment.getActivityFragment(this.fragment).getDateGroups().get(dateIndex6).getHeight() == ImageSelectFragment.getActivityFragment(this.fragment).getDateGroups().get(dateIndex6).getWidth()) {
                                    ImageSelectFragment.getActivityFragment(this.fragment).getDateGroups().get(dateIndex6).setEnabled(true);
                                }
                                List<VideoItem> selectedVideos6 = this.fragment.getSelectedVideos();
                                ImageSelectFragment imageSelectFragment13 = this.fragment;
                                Iterator<VideoItem> videoIterator = selectedVideos6.iterator();
                                int videoPosition = 0;
                                while (true) {
                                    if (!videoIterator.hasNext()) {
                                        videoPosition = -1;
                                        break;
                                    } else if (Intrinsics.areEqual(videoIterator.next().getSubtitle(), ImageSelectFragment.getActivityFragment(imageSelectFragment13).getImageList().get(imageIndex).getSubtitle())) {
                                        break;
                                    } else {
                                        videoPosition++;
                                    }
                                }
                                if (videoPosition != -1) {
                                    // Removed by index, as the int argument selects.
                                    this.fragment.getSelectedVideos().remove(videoPosition);
                                }
                            }
                        }
                        // Stops after the image list's last index; the list does not grow in this
                        // branch, so the bound computed before the loop stays correct.
                        if (itemPosition != lastImageIndex) {
                            itemPosition = i;
                        } else {
                            return "GotResult";
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Logs the exception's string form after the prefix; changes made before the failure
            // are not rolled back.
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e));
        }
        // Reached after a caught exception or when the walked list is empty.
        return "GotResult";
    }
}

/*
 * Brings the fragment's filtered audio list into line with its full list and with the holder's
 * selection lists, then returns the fixed string "GotResult". When the two list sizes differ,
 * entries missing from the end of the filtered list are copied over from the full list. Each
 * visited position then has an entry's enabled flag set to true if its subtitle appears in
 * selectedItems and false if not, and checkedItems follows: disabling adds or disables a matching
 * entry, enabling removes it. Every access reads the fragment again through
 * AudioSelectHolder.getActivity, and any exception ends the pass with a log line.
 */
package app.audio.fragment;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.Boxing;

import android.util.Log;

import app.transfer.share.VideoItem;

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

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solAudioFragment.SolSolAudioFra$Companion$RefreshAudioSelectCoroutine$doInBackground$2", f = "SolSolAudioFra.kt", l = {}, m = "invokeSuspend")
public final class RefreshAudioSelectCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    // Shared state for the pass; the fragment, selectedItems and checkedItems are all reached
    // through it, and checkedItems and the fragment's filtered list are changed in place.
    public final AudioSelectHolder holder;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Builds a fresh instance bound to the same holder and the new completion, so each start
        // of the coroutine shares the holder's lists rather than copying them.
        return (Continuation<Unit>) (Continuation) new RefreshAudioSelectCoroutine(this.holder, (Continuation) completion);
    }

    public RefreshAudioSelectCoroutine(AudioSelectHolder audioSelectHolder, Continuation<? super RefreshAudioSelectCoroutine> completion) {
        // The arity of 2 matches the Function2 interface, with the scope and continuation as the
        // two parameters.
        super(2, (Continuation) completion);
        this.holder = audioSelectHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failed Result; the Unit passed by execute and
        // invoke is not a failure, so the body runs.
        ResultKt.throwOnFailure(obj);
        try {
            // Reads the field through the static accessor; when it is null, the Kotlin helper
            // throws UninitializedPropertyAccessException, the catch at the end logs it, and the
            // pass stops with nothing further changed, so throw null is never reached. Every
            // repeated null check below behaves the same way.
            AudioSelectFragment activity = AudioSelectHolder.getActivity(this.holder);
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            int filteredCount = activity.getFilteredAudios().size();
            AudioSelectFragment activity1 = AudioSelectHolder.getActivity(this.holder);
            if (activity1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // Unequal sizes mean the filtered list may lack entries at its end, so this path walks
            // the full list and fills gaps; equal sizes take the else branch, which only updates
            // flags.
            if (filteredCount != activity1.getAllAudios().size()) {
                Log.i("outPage", "doInBackground: outttt ");
                AudioSelectFragment activity2 = AudioSelectHolder.getActivity(this.holder);
                if (activity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                // Last valid index of the full list; an empty full list gives -1 and the whole
                // loop is skipped.
                int size = activity2.getAllAudios().size() - 1;
                if (size >= 0) {
                    int i = 0;
                    // Runs i from 0 to size inclusive, leaving through the check at the loop's
                    // end; i2 holds the next index ahead of time.
                    while (true) {
                        int i2 = i + 1;
                        AudioSelectFragment activity3 = AudioSelectHolder.getActivity(this.holder);
                        if (activity3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        // The filtered size is read again on every pass because appending below
                        // grows it. Example: full list of 5 and filtered list of 3; positions 0 to
                        // 2 take the else branch, position 3 copies full[3] and the filtered size
                        // becomes 4, then position 4 copies full[4] and the size becomes 5. A
                        // filtered list longer than the full list is only visited up to the full
                        // list's last index.
                        if (i >= activity3.getFilteredAudios().size()) {
                            // Copy the missing entry from the full list into the filtered list
                            VideoItem videoItem = new VideoItem();
                            AudioSelectFragment activity4 = AudioSelectHolder.getActivity(this.holder);
                            if (activity4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            // The copy gets title, subtitle, count, summary and timestamp from the
                            // full-list entry; the enabled flag is not copied, so it starts at
                            // whatever the new VideoItem holds by default.
                            videoItem.setTitle(((VideoItem) activity4.getAllAudios().get(i)).getTitle());
                            AudioSelectFragment activity5 = AudioSelectHolder.getActivity(this.holder);
                            if (activity5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            videoItem.setSubtitle(((VideoItem) activity5.getAllAudios().get(i)).getSubtitle());
                            AudioSelectFragment activity6 = AudioSelectHolder.getActivity(this.holder);
                            if (activity6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            videoItem.setCount(((VideoItem) activity6.getAllAudios().get(i)).getCount());
                            AudioSelectFragment activity7 = AudioSelectHolder.getActivity(this.holder);
                            if (activity7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            videoItem.setSummary(((VideoItem) activity7.getAllAudios().get(i)).getSummary());
                            AudioSelectFragment activity8 = AudioSelectHolder.getActivity(this.holder);
                            if (activity8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            videoItem.setTimestamp(((VideoItem) activity8.getAllAudios().get(i)).getTimestamp());
                            AudioSelectFragment activity9 = AudioSelectHolder.getActivity(this.holder);
                            if (activity9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            activity9.getFilteredAudios().add(videoItem);
                            AudioSelectFragment activity10 = AudioSelectHolder.getActivity(this.holder);
                            if (activity10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            // Index of the entry just appended, used for every lookup in this
                            // branch.
                            int size2 = activity10.getFilteredAudios().size() - 1;
                            boolean selected = false;
                            // Membership in selectedItems is decided by subtitle alone;
                            // Intrinsics.areEqual treats two null subtitles as equal and a null
                            // against a non-null one as different.
                            for (VideoItem selectedItem : this.holder.getSelectedItems()) {
                                String selectedSubtitle = selectedItem.getSubtitle();
                                AudioSelectFragment activity11 = AudioSelectHolder.getActivity(this.holder);
                                if (activity11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                if (Boxing.boxBoolean(Intrinsics.areEqual(selectedSubtitle, ((VideoItem) activity11.getFilteredAudios().get(size2)).getSubtitle()))) {
                                    selected = true;
                                    break;
                                }
                            }
                            // An unselected entry is turned off only if it is currently enabled,
                            // so an entry that is already disabled is left alone and checkedItems
                            // is not touched.
                            if (!selected) {
                                AudioSelectFragment activity12 = AudioSelectHolder.getActivity(this.holder);
                                if (activity12 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                if (((VideoItem) activity12.getFilteredAudios().get(size2)).isEnabled()) {
                                    AudioSelectFragment activity13 = AudioSelectHolder.getActivity(this.holder);
                                    if (activity13 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    ((VideoItem) activity13.getFilteredAudios().get(size2)).setEnabled(false);
                                    // Linear search of checkedItems for the first entry with the
                                    // same subtitle; i3 ends as its index, or -1 when nothing
                                    // matches.
                                    Iterator it = this.holder.getCheckedItems().iterator();
                                    int i3 = 0;
                                    while (true) {
                                        if (it.hasNext()) {
                                            VideoItem videoItem2 = (VideoItem) it.next();
                                            String subtitle = videoItem2.getSubtitle();
                                            AudioSelectFragment activity14 = AudioSelectHolder.getActivity(this.holder);
                                            if (activity14 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                                throw null;
                                            }
                                            if (Boxing.boxBoolean(Intrinsics.areEqual(subtitle, ((VideoItem) activity14.getFilteredAudios().get(size2)).getSubtitle()))) {
                                                break;
                                            }
                                            i3++;
                                        } else {
                                            i3 = -1;
                                            break;
                                        }
                                    }
                                    // A matching checked entry is disabled as well; with no match,
                                    // the filtered entry itself is added, so checkedItems and the
                                    // filtered list then hold the same object and later flag
                                    // changes show in both.
                                    if (i3 != -1) {
                                        ((VideoItem) this.holder.getCheckedItems().get(i3)).setEnabled(false);
                                    } else {
                                        ArrayList<VideoItem> checkedItems = this.holder.getCheckedItems();
                                        AudioSelectFragment activity15 = AudioSelectHolder.getActivity(this.holder);
                                        if (activity15 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                        checkedItems.add((VideoItem) activity15.getFilteredAudios().get(size2));
                                    }
                                }
                            } else {
                                // A selected entry is turned back on only if it is currently
                                // disabled, which also keeps this step from running twice for the
                                // same entry.
                                AudioSelectFragment activity16 = AudioSelectHolder.getActivity(this.holder);
                                if (activity16 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                if (!((VideoItem) activity16.getFilteredAudios().get(size2)).isEnabled()) {
                                    AudioSelectFragment activity17 = AudioSelectHolder.getActivity(this.holder);
                                    if (activity17 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    ((VideoItem) activity17.getFilteredAudios().get(size2)).setEnabled(true);
                                    // Same subtitle search as above, here to find the checked
                                    // entry to drop.
                                    Iterator it2 = this.holder.getCheckedItems().iterator();
                                    int i4 = 0;
                                    while (true) {
                                        if (it2.hasNext()) {
                                            VideoItem videoItem3 = (VideoItem) it2.next();
                                            String subtitle2 = videoItem3.getSubtitle();
                                            AudioSelectFragment activity18 = AudioSelectHolder.getActivity(this.holder);
                                            if (activity18 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                                throw null;
                                            }
                                            if (Boxing.boxBoolean(Intrinsics.areEqual(subtitle2, ((VideoItem) activity18.getFilteredAudios().get(size2)).getSubtitle()))) {
                                                break;
                                            }
                                            i4++;
                                        } else {
                                            i4 = -1;
                                            break;
                                        }
                                    }
                                    if (i4 != -1) {
                                        // Removes by position through the int overload of
                                        // ArrayList.remove, taking out only the first entry with
                                        // that subtitle; with no match, checkedItems stays as it
                                        // is.
                                        this.holder.getCheckedItems().remove(i4);
                                    }
                                }
                            }
                        } else {
                            // Position i already exists in the filtered list, so the same
                            // selection rules apply, but to the last filtered entry that shares
                            // entry i's subtitle.
                            boolean selected2 = false;
                            for (VideoItem selectedItem : this.holder.getSelectedItems()) {
                                String selectedSubtitle = selectedItem.getSubtitle();
                                AudioSelectFragment activity19 = AudioSelectHolder.getActivity(this.holder);
                                if (activity19 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                if (Boxing.boxBoolean(Intrinsics.areEqual(selectedSubtitle, ((VideoItem) activity19.getFilteredAudios().get(i)).getSubtitle()))) {
                                    selected2 = true;
                                    break;
                                }
                            }
                            if (!selected2) {
                                AudioSelectFragment activity20 = AudioSelectHolder.getActivity(this.holder);
                                if (activity20 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                List<VideoItem> filteredAudios = activity20.getFilteredAudios();
                                // Scans backwards from the end; after previous() returns the
                                // element at index k, nextIndex() is k, which gives the index of
                                // the last match. Example: filtered subtitles [a, b, a] with i = 0
                                // gives lastIndex 2, so entry 2 is changed and entry 0 is left as
                                // it is. Entry i is itself in the list, so as long as its subtitle
                                // compares equal to itself, the scan stops at index i at the
                                // latest.
                                ListIterator<VideoItem> listIterator = filteredAudios.listIterator(filteredAudios.size());
                                // Last position in the filtered list with the same subtitle
                                int lastIndex;
                                while (true) {
                                    if (listIterator.hasPrevious()) {
                                        String subtitle3 = listIterator.previous().getSubtitle();
                                        AudioSelectFragment activity21 = AudioSelectHolder.getActivity(this.holder);
                                        if (activity21 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                        if (Boxing.boxBoolean(Intrinsics.areEqual(subtitle3, ((VideoItem) activity21.getFilteredAudios().get(i)).getSubtitle()))) {
                                            lastIndex = listIterator.nextIndex();
                                            break;
                                        }
                                    } else {
                                        lastIndex = -1;
                                        break;
                                    }
                                }
                                if (lastIndex != -1) {
                                    AudioSelectFragment activity22 = AudioSelectHolder.getActivity(this.holder);
                                    if (activity22 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    // Only an enabled match is disabled; the following
                                    // checkedItems update mirrors the one for appended entries.
                                    if (((VideoItem) activity22.getFilteredAudios().get(lastIndex)).isEnabled()) {
                                        AudioSelectFragment activity23 = AudioSelectHolder.getActivity(this.holder);
                                        if (activity23 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                        ((VideoItem) activity23.getFilteredAudios().get(lastIndex)).setEnabled(false);
                                        // Finds the first checked entry whose subtitle equals the
                                        // one at lastIndex, or -1 when there is none.
                                        Iterator it3 = this.holder.getCheckedItems().iterator();
                                        int i5 = 0;
                                        while (true) {
                                            if (it3.hasNext()) {
                                                VideoItem videoItem4 = (VideoItem) it3.next();
                                                String subtitle4 = videoItem4.getSubtitle();
                                                AudioSelectFragment activity24 = AudioSelectHolder.getActivity(this.holder);
                                                if (activity24 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                                    throw null;
                                                }
                                                if (Boxing.boxBoolean(Intrinsics.areEqual(subtitle4, ((VideoItem) activity24.getFilteredAudios().get(lastIndex)).getSubtitle()))) {
                                                    break;
                                                }
                                                i5++;
                                            } else {
                                                i5 = -1;
                                                break;
                                            }
                                        }
                                        // On a match the checked entry is disabled too; without
                                        // one, the filtered entry at lastIndex is added by
                                        // reference.
                                        if (i5 != -1) {
                                            ((VideoItem) this.holder.getCheckedItems().get(i5)).setEnabled(false);
                                        } else {
                                            ArrayList<VideoItem> checkedItems2 = this.holder.getCheckedItems();
                                            AudioSelectFragment activity25 = AudioSelectHolder.getActivity(this.holder);
                                            if (activity25 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                                throw null;
                                            }
                                            checkedItems2.add((VideoItem) activity25.getFilteredAudios().get(lastIndex));
                                        }
                                    }
                                }
                            } else {
                                // Selected subtitle: find the last filtered entry with entry i's
                                // subtitle, and re-enable it if it is off.
                                AudioSelectFragment activity26 = AudioSelectHolder.getActivity(this.holder);
                                if (activity26 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                List<VideoItem> filteredAudios2 = activity26.getFilteredAudios();
                                // Same backwards scan as for unselected entries, giving the last
                                // index whose subtitle equals entry i's.
                                ListIterator<VideoItem> listIterator2 = filteredAudios2.listIterator(filteredAudios2.size());
                                int lastIndex2;
                                while (true) {
                                    if (listIterator2.hasPrevious()) {
                                        String subtitle5 = listIterator2.previous().getSubtitle();
                                        AudioSelectFragment activity27 = AudioSelectHolder.getActivity(this.holder);
                                        if (activity27 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                        if (Boxing.boxBoolean(Intrinsics.areEqual(subtitle5, ((VideoItem) activity27.getFilteredAudios().get(i)).getSubtitle()))) {
                                            lastIndex2 = listIterator2.nextIndex();
                                            break;
                                        }
                                    } else {
                                        lastIndex2 = -1;
                                        break;
                                    }
                                }
                                if (lastIndex2 != -1) {
                                    AudioSelectFragment activity28 = AudioSelectHolder.getActivity(this.holder);
                                    if (activity28 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    // A match that is already enabled needs no change, so
                                    // checkedItems is only touched when the flag actually flips.
                                    if (!((VideoItem) activity28.getFilteredAudios().get(lastIndex2)).isEnabled()) {
                                        AudioSelectFragment activity29 = AudioSelectHolder.getActivity(this.holder);
                                        if (activity29 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                        ((VideoItem) activity29.getFilteredAudios().get(lastIndex2)).setEnabled(true);
                                        // Looks for the checked entry to remove, matched by the
                                        // subtitle at lastIndex2.
                                        Iterator it4 = this.holder.getCheckedItems().iterator();
                                        int i6 = 0;
                                        while (true) {
                                            if (it4.hasNext()) {
                                                VideoItem videoItem5 = (VideoItem) it4.next();
                                                String subtitle6 = videoItem5.getSubtitle();
                                                AudioSelectFragment activity30 = AudioSelectHolder.getActivity(this.holder);
                                                if (activity30 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                                    throw null;
                                                }
                                                if (Boxing.boxBoolean(Intrinsics.areEqual(subtitle6, ((VideoItem) activity30.getFilteredAudios().get(lastIndex2)).getSubtitle()))) {
                                                    break;
                                                }
                                                i6++;
                                            } else {
                                                i6 = -1;
                                                break;
                                            }
                                        }
                                        if (i6 != -1) {
                                            // Drops the first matching checked entry by its index.
                                            this.holder.getCheckedItems().remove(i6);
                                        }
                                    }
                                }
                            }
                        }
                        // The loop ends after handling the full list's last index; with a
                        // single-entry list, size is 0 and the body runs once.
                        if (i == size) {
                            break;
                        }
                        i = i2;
                    }
                }
            } else {
                // Equal sizes: nothing is copied, and every filtered position from 0 to its last
                // index goes through the same toggle rules as above.
                AudioSelectFragment activity31 = AudioSelectHolder.getActivity(this.holder);
                if (activity31 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                // Last index of the filtered list; an empty list gives -1, so nothing is visited.
                int size6 = activity31.getFilteredAudios().size() - 1;
                if (size6 >= 0) {
                    int i = 0;
                    while (true) {
                        int i7 = i + 1;
                        boolean selected3 = false;
                        // Checks whether entry i's subtitle appears among the selected items.
                        for (VideoItem selectedItem : this.holder.getSelectedItems()) {
                            String selectedSubtitle = selectedItem.getSubtitle();
                            AudioSelectFragment activity32 = AudioSelectHolder.getActivity(this.holder);
                            if (activity32 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            if (Boxing.boxBoolean(Intrinsics.areEqual(selectedSubtitle, ((VideoItem) activity32.getFilteredAudios().get(i)).getSubtitle()))) {
                                selected3 = true;
                                break;
                            }
                        }
                        if (!selected3) {
                            AudioSelectFragment activity33 = AudioSelectHolder.getActivity(this.holder);
                            if (activity33 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            List<VideoItem> filteredAudios3 = activity33.getFilteredAudios();
                            // Backwards scan for the last filtered entry sharing entry i's
                            // subtitle; with duplicate subtitles, the later entry is the one whose
                            // flag changes.
                            ListIterator<VideoItem> listIterator3 = filteredAudios3.listIterator(filteredAudios3.size());
                            int lastIndex3;
                            while (true) {
                                if (listIterator3.hasPrevious()) {
                                    String subtitle7 = listIterator3.previous().getSubtitle();
                                    AudioSelectFragment activity34 = AudioSelectHolder.getActivity(this.holder);
                                    if (activity34 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    if (Boxing.boxBoolean(Intrinsics.areEqual(subtitle7, ((VideoItem) activity34.getFilteredAudios().get(i)).getSubtitle()))) {
                                        lastIndex3 = listIterator3.nextIndex();
                                        break;
                                    }
                                } else {
                                    lastIndex3 = -1;
                                    break;
                                }
                            }
                            if (lastIndex3 != -1) {
                                AudioSelectFragment activity35 = AudioSelectHolder.getActivity(this.holder);
                                if (activity35 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                // Disables the match only if it is enabled, then records it in
                                // checkedItems.
                                if (((VideoItem) activity35.getFilteredAudios().get(lastIndex3)).isEnabled()) {
                                    AudioSelectFragment activity36 = AudioSelectHolder.getActivity(this.holder);
                                    if (activity36 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    ((VideoItem) activity36.getFilteredAudios().get(lastIndex3)).setEnabled(false);
                                    // Index of the first checked entry with the same subtitle, or
                                    // -1.
                                    Iterator it5 = this.holder.getCheckedItems().iterator();
                                    int i8 = 0;
                                    while (true) {
                                        if (it5.hasNext()) {
                                            VideoItem videoItem6 = (VideoItem) it5.next();
                                            String subtitle8 = videoItem6.getSubtitle();
                                            AudioSelectFragment activity37 = AudioSelectHolder.getActivity(this.holder);
                                            if (activity37 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                                throw null;
                                            }
                                            if (Boxing.boxBoolean(Intrinsics.areEqual(subtitle8, ((VideoItem) activity37.getFilteredAudios().get(lastIndex3)).getSubtitle()))) {
                                                break;
                                            }
                                            i8++;
                                        } else {
                                            i8 = -1;
                                            break;
                                        }
                                    }
                                    // Disables an existing checked match, or else adds the
                                    // filtered entry itself to checkedItems.
                                    if (i8 != -1) {
                                        ((VideoItem) this.holder.getCheckedItems().get(i8)).setEnabled(false);
                                    } else {
                                        ArrayList<VideoItem> checkedItems3 = this.holder.getCheckedItems();
                                        AudioSelectFragment activity38 = AudioSelectHolder.getActivity(this.holder);
                                        if (activity38 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                        checkedItems3.add((VideoItem) activity38.getFilteredAudios().get(lastIndex3));
                                    }
                                }
                            }
                        } else {
                            // The subtitle is selected, so the last matching filtered entry is
                            // turned back on if it is off.
                            AudioSelectFragment activity39 = AudioSelectHolder.getActivity(this.holder);
                            if (activity39 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            List<VideoItem> filteredAudios4 = activity39.getFilteredAudios();
                            // Same backwards scan, giving lastIndex4 or -1.
                            ListIterator<VideoItem> listIterator4 = filteredAudios4.listIterator(filteredAudios4.size());
                            int lastIndex4;
                            while (true) {
                                if (listIterator4.hasPrevious()) {
                                    String subtitle9 = listIterator4.previous().getSubtitle();
                                    AudioSelectFragment activity40 = AudioSelectHolder.getActivity(this.holder);
                                    if (activity40 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    if (Boxing.boxBoolean(Intrinsics.areEqual(subtitle9, ((VideoItem) activity40.getFilteredAudios().get(i)).getSubtitle()))) {
                                        lastIndex4 = listIterator4.nextIndex();
                                        break;
                                    }
                                } else {
                                    lastIndex4 = -1;
                                    break;
                                }
                            }
                            if (lastIndex4 != -1) {
                                AudioSelectFragment activity41 = AudioSelectHolder.getActivity(this.holder);
                                if (activity41 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                // Only a disabled match is re-enabled, and only then is
                                // checkedItems searched.
                                if (!((VideoItem) activity41.getFilteredAudios().get(lastIndex4)).isEnabled()) {
                                    AudioSelectFragment activity42 = AudioSelectHolder.getActivity(this.holder);
                                    if (activity42 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    ((VideoItem) activity42.getFilteredAudios().get(lastIndex4)).setEnabled(true);
                                    // Finds the checked entry carrying the subtitle now being
                                    // re-enabled.
                                    Iterator it6 = this.holder.getCheckedItems().iterator();
                                    int i9 = 0;
                                    while (true) {
                                        if (it6.hasNext()) {
                                            VideoItem videoItem7 = (VideoItem) it6.next();
                                            String subtitle10 = videoItem7.getSubtitle();
                                            AudioSelectFragment activity43 = AudioSelectHolder.getActivity(this.holder);
                                            if (activity43 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                                throw null;
                                            }
                                            if (Boxing.boxBoolean(Intrinsics.areEqual(subtitle10, ((VideoItem) activity43.getFilteredAudios().get(lastIndex4)).getSubtitle()))) {
                                                break;
                                            }
                                            i9++;
                                        } else {
                                            i9 = -1;
                                            break;
                                        }
                                    }
                                    if (i9 != -1) {
                                        // Removes that checked entry by position; with no match,
                                        // the list is unchanged.
                                        this.holder.getCheckedItems().remove(i9);
                                    }
                                }
                            }
                        }
                        // Stops after the filtered list's last index, as read before the loop
                        // began.
                        if (i == size6) {
                            break;
                        }
                        i = i7;
                    }
                }
            }
        } catch (Exception e) {
            // Any Exception, including the uninitialized-property case and an out-of-range index,
            // is logged together with the exception's text; changes made before the failure stay
            // in place.
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: refresh videoFragment ", e));
        }
        // The result is the same constant whether the pass finished or was stopped by an
        // exception, so callers cannot tell the two apart from it.
        return "GotResult";
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super String> continuation) {
        // Runs the body at once on a new instance bound to the given continuation, without
        // suspending or resuming through it, and returns the constant whatever the body returns.
        new RefreshAudioSelectCoroutine(this.holder, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    public RefreshAudioSelectCoroutine(AudioSelectHolder owner) {
        // Passes a null completion, for callers that run the body directly through execute rather
        // than as a started coroutine.
        this(owner, null);
    }

    /** Runs the body on the calling thread, as the Kotlin caller's IO step. */
    public final Object execute() {
        // Calls invokeSuspend on this same instance; Unit is not a failed Result, so
        // throwOnFailure lets the body run.
        return invokeSuspend(Unit.INSTANCE);
    }
}

/*
 * Selects or deselects every video of one date group, as a coroutine body bound to a
 * SelectAllState. It walks forward from the state's videoIndex for as many steps as the group's
 * width, updating or creating each entry in the new-videos list and marking that entry's date row.
 * It then adds the video to, or removes it from, the fragment's selected list, using subtitles as
 * the identity key in these lists. After the walk, the state's deselected list is appended to the
 * fragment's unselected list, which ViewUpdater reads. Any Exception is logged and swallowed, and
 * "GotResult" is returned.
 */
package app.sol.video.fragment;

import kotlin.ResultKt;

import android.util.Log;

import app.transfer.share.DateItem;
import app.transfer.share.VideoItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solVideoFragment.SolVideosFra$Companion$NestedSelectCoroutine$doInBackground$2", f = "SolVideosFra.kt", l = {}, m = "invokeSuspend")
public final class NestedSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Shared input and output of the walk; videoIndex is advanced in place, so after a run it
    // points at the last video handled.
    public final SelectAllState scope;

    // Runs the body synchronously on a new instance and returns "GotResult" rather than the body's
    // result.
    @Override
    public Object invoke(Object scopeObject, Object continuationObject) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeObject;
        Continuation continuation = (Continuation) continuationObject;
        new NestedSelectCoroutine(scope, continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The Unit supplied by invoke and execute passes straight through.
        ResultKt.throwOnFailure(result);
        try {
            // The date row's width is used as its video count: width 3 gives steps 0, 1 and 2. A
            // width of zero or less skips the walk, but the final merge into the fragment still
            // runs.
            int lastStep = scope.getDateList().get(scope.dateIndex).width - 1;
            if (lastStep >= 0) {
                int step = 0;
                while (true) {
                    int nextStep = step + 1;
                    SelectAllState selectAllState = scope;
                    // videoIndex is advanced before use, so it must start one before the group's
                    // first video: starting at 4 with width 3 handles 5, 6 and 7 and leaves 7.
                    int index = selectAllState.videoIndex + 1;
                    selectAllState.videoIndex = index;
                    // Reuse the entry at this position or append a copy from the full list
                    if (index < selectAllState.getNewVideos().size()) {
                        SelectAllState selectAllState2 = scope;
                        selectAllState2.getNewVideos().get(selectAllState2.videoIndex).enabled = scope.selected;
                        // An entry's count field serves as the index of its date row, so it must
                        // lie within the date list or an index error ends the pass.
                        int videoDateIndex = scope.getNewVideos().get(scope.videoIndex).count;
                        DateItem dateItem = scope.getDateList().get(videoDateIndex);
                        SelectAllState selectAllState3 = scope;
                        dateItem.enabled = selectAllState3.selected;
                        if (dateItem.enabled) {
                            // A selected row gets its height set to its width and a deselected row
                            // gets zero, so height mirrors width only while the row is selected.
                            selectAllState3.getDateList().get(videoDateIndex).height = scope.getDateList().get(videoDateIndex).width;
                        } else {
                            scope.getDateList().get(videoDateIndex).height = 0;
                        }
                    } else {
                        // Appended copies carry title, subtitle, count and the selection flag, but
                        // no summary or timestamp.
                        VideoItem videoItem = new VideoItem();
                        videoItem.setTitle(scope.getAllVideos().get(scope.videoIndex).title);
                        videoItem.setSubtitle(scope.getAllVideos().get(scope.videoIndex).subtitle);
                        videoItem.count = scope.getAllVideos().get(scope.videoIndex).count;
                        videoItem.enabled = scope.selected;
                        scope.getNewVideos().add(videoItem);
                        // Reads the count back from the entry just appended, which is the last in
                        // the list.
                        int addedDateIndex = scope.getNewVideos().get(scope.getNewVideos().size() - 1).count;
                        DateItem dateItem2 = scope.getDateList().get(addedDateIndex);
                        SelectAllState selectAllState4 = scope;
                        dateItem2.enabled = selectAllState4.selected;
                        if (dateItem2.enabled) {
                            selectAllState4.getDateList().get(addedDateIndex).height = scope.getDateList().get(addedDateIndex).width;
                        } else {
                            scope.getDateList().get(addedDateIndex).height = 0;
                        }
                    }
                    SelectAllState selectAllState5 = scope;
                    // Deselect path: drop the video from the fragment's selected list and record
                    // it in the state's deselected list.
                    if (!selectAllState5.selected) {
                        VideosFragment fragment = selectAllState5.activity;
                        if (fragment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        ArrayList<VideoItem> arrayList = fragment.selectedVideos;
                        SelectAllState selectAllState6 = scope;
                        Iterator<VideoItem> it = arrayList.iterator();
                        int selectedPosition = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                // The local index is no longer needed as a position, so it is
                                // reused for the search result, with -1 meaning that no entry has
                                // this subtitle.
                                index = -1;
                                break;
                            } else if (Intrinsics.areEqual(it.next().subtitle, selectAllState6.getNewVideos().get(selectAllState6.videoIndex).subtitle)) {
                                index = selectedPosition;
                                break;
                            } else {
                                selectedPosition++;
                            }
                        }
                        VideosFragment fragment2 = scope.activity;
                        if (fragment2 != null) {
                            if (index != -1) {
                                // Only the first entry with a matching subtitle is removed; later
                                // entries with the same subtitle stay.
                                fragment2.selectedVideos.remove(index);
                            }
                            SelectAllState selectAllState7 = scope;
                            ArrayList<VideoItem> arrayList2 = selectAllState7.deselectedVideos;
                            SelectAllState selectAllState8 = scope;
                            Iterator<VideoItem> it2 = arrayList2.iterator();
                            int deselectedPosition = 0;
                            while (true) {
                                if (!it2.hasNext()) {
                                    index = -1;
                                    break;
                                } else if (Intrinsics.areEqual(it2.next().subtitle, selectAllState8.getNewVideos().get(selectAllState8.videoIndex).subtitle)) {
                                    index = deselectedPosition;
                                    break;
                                } else {
                                    deselectedPosition++;
                                }
                            }
                            if (index != -1) {
                                // A video already recorded as deselected is only flagged disabled;
                                // otherwise the new-videos entry itself, not a copy, is added.
                                selectAllState7.deselectedVideos.get(index).enabled = false;
                            } else {
                                SelectAllState selectAllState9 = scope;
                                selectAllState9.deselectedVideos.add(selectAllState9.getNewVideos().get(scope.videoIndex));
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                    } else {
                        // Select path: a full copy, including summary and timestamp, is built from
                        // the full list at the same position.
                        VideoItem videoItem2 = new VideoItem();
                        videoItem2.setTitle(selectAllState5.getAllVideos().get(scope.videoIndex).title);
                        videoItem2.setSubtitle(scope.getAllVideos().get(scope.videoIndex).subtitle);
                        videoItem2.count = scope.getAllVideos().get(scope.videoIndex).count;
                        videoItem2.enabled = scope.selected;
                        videoItem2.setSummary(scope.getAllVideos().get(scope.videoIndex).summary);
                        videoItem2.timestamp = scope.getAllVideos().get(scope.videoIndex).timestamp;
                        VideosFragment fragment3 = scope.activity;
                        if (fragment3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        ArrayList<VideoItem> selectedVideos = fragment3.selectedVideos;
                        boolean alreadySelected = false;
                        // The instanceof test holds for any ArrayList, so this only skips the scan
                        // when the selected list is empty.
                        if (!(selectedVideos instanceof Collection) || !selectedVideos.isEmpty()) {
                            Iterator<VideoItem> it3 = selectedVideos.iterator();
                            while (it3.hasNext()) {
                                if (Intrinsics.areEqual(it3.next().subtitle, videoItem2.subtitle)) {
                                    alreadySelected = true;
                                    break;
                                }
                            }
                        }
                        // If the fragment's selected list already holds this subtitle, the video
                        // is left as it is, so repeated select runs add no second copy.
                        if (!alreadySelected) {
                            VideosFragment fragment4 = scope.activity;
                            if (fragment4 != null) {
                                fragment4.selectedVideos.add(videoItem2);
                                // The copy goes into both the fragment's list and the state's own
                                // selectedVideos, which ViewUpdater hands to the view model after
                                // a select run.
                                scope.selectedVideos.add(videoItem2);
                                SelectAllState selectAllState10 = scope;
                                Iterator<VideoItem> it4 = selectAllState10.deselectedVideos.iterator();
                                int deselectedPosition = 0;
                                while (true) {
                                    if (!it4.hasNext()) {
                                        index = -1;
                                        break;
                                    } else if (Intrinsics.areEqual(it4.next().subtitle, videoItem2.subtitle)) {
                                        index = deselectedPosition;
                                        break;
                                    } else {
                                        deselectedPosition++;
                                    }
                                }
                                if (index != -1) {
                                    // Selecting a video undoes an earlier deselection of it in
                                    // this state.
                                    selectAllState10.deselectedVideos.remove(index);
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                        }
                    }
                    if (step == lastStep) {
                        break;
                    }
                    step = nextStep;
                }
            }
            SelectAllState selectAllState11 = scope;
            VideosFragment mainActivity = selectAllState11.activity;
            if (mainActivity != null) {
                ArrayList<VideoItem> deselectedVideos = selectAllState11.deselectedVideos;
                // Appends the whole deselected list, including entries from earlier runs on the
                // same state, with no duplicate check.
                mainActivity.unselectedVideos.addAll(deselectedVideos);
                return "GotResult";
            }
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        } catch (Exception exception) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: nested ", exception));
            return "GotResult";
        }
    }

    // Arity 2 matches the scope and continuation arguments of invoke.
    public NestedSelectCoroutine(SelectAllState selectAllState, Continuation<? super NestedSelectCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.scope = selectAllState;
    }

    // Builds a fresh instance on the same state for the given completion and ignores the value
    // argument.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new NestedSelectCoroutine(scope, (Continuation) completion);
    }

    // Leaves the continuation null; execute runs such an instance directly.
    public NestedSelectCoroutine(SelectAllState owner) {
        this(owner, null);
    }

    // Runs the walk on the calling thread without any dispatcher.
    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}

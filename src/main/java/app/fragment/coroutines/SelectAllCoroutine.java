/*
 * Performs a select-all or deselect-all over every app in a SelectAllTask, as a coroutine body
 * that runs without suspending. For each index of the task's all-video list, it makes sure the
 * new-apps list has an entry there, with enabled set to the task's selecting flag. Deselecting
 * records each app in the task's savedList, and savedList is finally appended to the fragment's
 * deselectedApps. Selecting builds pinned copies of apps not yet in the fragment's selectedApps,
 * adds them to the selected list and to tempList, and drops them from savedList. Exceptions are
 * logged and swallowed, and any changes already made are kept.
 */
package app.fragment.coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.transfer.share.VideoItem;

import java.util.ArrayList;
import java.util.Iterator;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solAppFragment.SolAppFra$Companion$SelectAllCoroutine$doInBackground$2",
        f = "SolAppFra.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SelectAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies the lists, the selecting flag and the host fragment; this coroutine changes those
    // lists in place.
    public final SelectAllTask task;

    @Override
    public Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        new SelectAllCoroutine(this.task, completion).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        try {
            // last is the final index; an empty list gives -1, which skips the loop but still
            // appends savedList to deselectedApps below.
            int last = this.task.getAllVideoList().size() - 1;
            if (last >= 0) {
                int i = 0;

                // Walks i from 0 to last inclusive; next is computed first, and the loop exits
                // once i == last has been handled.
                while (true) {
                    int next = i + 1;
                    // When the new-apps list has no entry at i, a copy of the title, subtitle and
                    // count is appended instead of indexing past its end. Example: with three apps
                    // and one entry already present, i = 1 and i = 2 each append one.
                    if (i >= this.task.getNewAppsList().size()) {
                        VideoItem newItem = new VideoItem();
                        newItem.setTitle(((VideoItem) this.task.getAllVideoList().get(i)).title);
                        newItem.setSubtitle(((VideoItem) this.task.getAllVideoList().get(i)).subtitle);
                        newItem.count = ((VideoItem) this.task.getAllVideoList().get(i)).count;
                        newItem.enabled = this.task.selecting;
                        this.task.getNewAppsList().add(newItem);
                    } else {
                        ((VideoItem) this.task.getNewAppsList().get(i)).enabled = this.task.selecting;
                    }

                    // When unselecting, the entry is recorded in savedList. An existing entry with
                    // the same subtitle is marked unselected instead of being added again.
                    if (!this.task.selecting) {
                        // Linear search: savedIndex counts the entries passed before a subtitle
                        // match, and running off the end sets it to -1.
                        Iterator<VideoItem> savedIterator = this.task.savedList.iterator();
                        int savedIndex = 0;

                        while (true) {
                            if (!savedIterator.hasNext()) {
                                savedIndex = -1;
                                break;
                            }

                            if (Intrinsics.areEqual(savedIterator.next().subtitle, ((VideoItem) this.task.getNewAppsList().get(i)).subtitle)) {
                                break;
                            }

                            ++savedIndex;
                        }

                        if (savedIndex != -1) {
                            this.task.savedList.get(savedIndex).enabled = false;
                        } else {
                            // Adds the new-apps entry object itself, so later changes to that
                            // object also show through savedList.
                            this.task.savedList.add((VideoItem) this.task.getNewAppsList().get(i));
                        }
                    } else {
                        // Selecting: a fresh pinned copy that also carries summary, timestamp and
                        // icon, so selected entries hold more fields than the bare copies made
                        // above.
                        VideoItem newItem = new VideoItem();
                        newItem.setTitle(((VideoItem) this.task.getAllVideoList().get(i)).title);
                        newItem.setSubtitle(((VideoItem) this.task.getAllVideoList().get(i)).subtitle);
                        newItem.count = ((VideoItem) this.task.getAllVideoList().get(i)).count;
                        newItem.enabled = this.task.selecting;
                        newItem.pinned = true;
                        newItem.setSummary(((VideoItem) this.task.getAllVideoList().get(i)).summary);
                        newItem.timestamp = ((VideoItem) this.task.getAllVideoList().get(i)).timestamp;
                        newItem.icon = ((VideoItem) this.task.getAllVideoList().get(i)).icon;
                        AppsFragment activity = this.task.activity;
                        if (activity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }

                        ArrayList<VideoItem> selectedApps = activity.selectedApps;
                        boolean alreadySelected = false;
                        // Apps already in the fragment's selectedApps, matched by subtitle, are
                        // skipped, so a second select-all adds no duplicates.
                        for (VideoItem selected : selectedApps) {
                            if (Intrinsics.areEqual(selected.subtitle, newItem.subtitle)) {
                                alreadySelected = true;
                                break;
                            }
                        }

                        if (!alreadySelected) {
                            // The copy goes to the task's selected list and to tempList, and
                            // DismissDialogRunner later adds tempList to the view model.
                            this.task.getSelectedAppsList().add(newItem);
                            this.task.tempList.add(newItem);
                            Iterator<VideoItem> savedIterator = this.task.savedList.iterator();
                            int savedIndex = 0;

                            while (true) {
                                if (!savedIterator.hasNext()) {
                                    savedIndex = -1;
                                    break;
                                }

                                if (Intrinsics.areEqual(savedIterator.next().subtitle, newItem.subtitle)) {
                                    break;
                                }

                                ++savedIndex;
                            }

                            // A newly selected app has its savedList entry removed, if it has one,
                            // so that entry never reaches deselectedApps.
                            if (savedIndex != -1) {
                                this.task.savedList.remove(savedIndex);
                            }
                        }
                    }

                    if (i == last) {
                        break;
                    }

                    i = next;
                }
            }

            AppsFragment activity = this.task.activity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }

            // Runs after the loop in both modes; when selecting, savedList still holds any earlier
            // entries that were not removed above.
            activity.deselectedApps.addAll(this.task.savedList);
        } catch (Exception exception) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", exception));
        }

        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SelectAllCoroutine(this.task, (Continuation) completion);
    }

    public SelectAllCoroutine(SelectAllTask task, Continuation<? super SelectAllCoroutine> completion) {
        super(2, (Continuation) completion);
        this.task = task;
    }

    public SelectAllCoroutine(SelectAllTask task) {
        this(task, null);
    }

    // Runs the body directly on the caller's thread and returns GotResult.
    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}

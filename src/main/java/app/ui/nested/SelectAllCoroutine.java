/*
 * Runs a select-all or deselect-all pass over the fragment's category files; the largeFiles flag
 * of the shared SelectAllData picks which. Items are matched across categoryFiles, checkedFiles
 * and uncheckedFiles by subtitle alone. When selecting, the static fromRecSent flag picks the
 * target: true collects every category item into selectedForDelete, and false moves items not yet
 * checked into checkedFiles and the state's items list and out of uncheckedFiles. Deselecting
 * removes matches from checkedFiles and makes sure each item is present and disabled in
 * uncheckedFiles. The body runs synchronously and returns the marker string "GotResult".
 */
package app.ui.nested;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.util.Log;
import app.transfer.share.VideoItem;
import java.util.ArrayList;
import java.util.Iterator;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solFileFragment.SolNestedFileFra$Companion$SelectAllData$doInBackground$2", f = "SolNestedFileFra.kt", l = {}, m = "invokeSuspend")
public final class SelectAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Shared input: largeFiles chooses select or deselect, activity supplies the lists, and items
    // receives newly checked entries during a select pass that is not fromRecSent.
    public final SelectAllData state;

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Runs the body on a fresh instance at once and returns the marker, ignoring the body's
        // result.
        new SelectAllCoroutine(this.state, continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // Runs before either pass, so while fromRecSent is set a repeated select-all rebuilds
            // selectedForDelete instead of appending the same items again.
            if (NestedFilesFragment.fromRecSent) {
                NestedFilesFragment activity = this.state.activity;
                if (activity != null) {
                    activity.selectedForDelete.clear();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            }
            SelectAllData selectAllData = this.state;
            boolean z = selectAllData.largeFiles;
            if (z) {
                NestedFilesFragment activity2 = selectAllData.activity;
                if (activity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                for (VideoItem item : activity2.categoryFiles) {
                    ArrayList<VideoItem> target;
                    if (!NestedFilesFragment.fromRecSent) {
                        NestedFilesFragment activity3 = this.state.activity;
                        if (activity3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        // items already in the checked list are skipped
                        boolean alreadyChecked = false;
                        // Matching uses null-safe equality on subtitle, so two different items
                        // with the same subtitle count as one, and two null subtitles also match.
                        for (VideoItem checked : activity3.checkedFiles) {
                            if (Intrinsics.areEqual(checked.subtitle, item.subtitle)) {
                                alreadyChecked = true;
                                break;
                            }
                        }
                        if (alreadyChecked) {
                            continue;
                        }
                        // Example: with categoryFiles A, B, C and B already in checkedFiles, A and
                        // C are enabled, appended to checkedFiles and to items, and removed from
                        // uncheckedFiles if present; B is left unchanged and is not added to
                        // items.
                        item.enabled = true;
                        NestedFilesFragment activity4 = this.state.activity;
                        if (activity4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        activity4.checkedFiles.add(item);
                        NestedFilesFragment activity5 = this.state.activity;
                        if (activity5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        // Searches uncheckedFiles for the first index with the same subtitle,
                        // giving -1 when there is none; only that first match is removed, so later
                        // entries with that subtitle remain.
                        Iterator<VideoItem> it = activity5.uncheckedFiles.iterator();
                        int i = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                i = -1;
                                break;
                            }
                            if (Intrinsics.areEqual(it.next().subtitle, item.subtitle)) {
                                break;
                            }
                            i++;
                        }
                        if (i != -1) {
                            NestedFilesFragment activity6 = this.state.activity;
                            if (activity6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            activity6.uncheckedFiles.remove(i);
                        }
                        // This branch records the item in state.items; the fromRecSent branch uses
                        // selectedForDelete and does not touch checkedFiles or uncheckedFiles.
                        target = this.state.items;
                    } else {
                        // No duplicate check is made here; because selectedForDelete was emptied
                        // at the start, each element of categoryFiles is appended once per pass.
                        item.enabled = true;
                        NestedFilesFragment activity7 = this.state.activity;
                        if (activity7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        target = activity7.selectedForDelete;
                    }
                    target.add(item);
                }
            } else {
                NestedFilesFragment activity8 = selectAllData.activity;
                if (activity8 != null) {
                    // The deselect pass does not check fromRecSent and leaves state.items
                    // unchanged.
                    Iterator<VideoItem> it3 = activity8.categoryFiles.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            break;
                        }
                        VideoItem item2 = it3.next();
                        NestedFilesFragment activity9 = this.state.activity;
                        if (activity9 != null) {
                            // The same subtitle search as in the select pass, this time over
                            // checkedFiles; -1 means the item was not checked.
                            Iterator<VideoItem> it4 = activity9.checkedFiles.iterator();
                            int i3 = 0;
                            while (true) {
                                if (!it4.hasNext()) {
                                    i3 = -1;
                                    break;
                                }
                                if (Intrinsics.areEqual(it4.next().subtitle, item2.subtitle)) {
                                    break;
                                }
                                i3++;
                            }
                            if (i3 != -1) {
                                // The category item is disabled here only when it had a checked
                                // match; otherwise its flag changes below only if uncheckedFiles
                                // has no match for it.
                                item2.enabled = false;
                                NestedFilesFragment activity10 = this.state.activity;
                                if (activity10 != null) {
                                    ArrayList<VideoItem> arrayList = activity10.checkedFiles;
                                    // remove(Object) is called with the element at i3, so it drops
                                    // the first element equal to it under VideoItem's equals.
                                    arrayList.remove(arrayList.get(i3));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                            }
                            NestedFilesFragment activity11 = this.state.activity;
                            if (activity11 != null) {
                                Iterator<VideoItem> it5 = activity11.uncheckedFiles.iterator();
                                int i4 = 0;
                                while (true) {
                                    if (!it5.hasNext()) {
                                        i4 = -1;
                                        break;
                                    }
                                    if (Intrinsics.areEqual(it5.next().subtitle, item2.subtitle)) {
                                        break;
                                    }
                                    i4++;
                                }
                                // Example: a checked item A absent from uncheckedFiles is removed
                                // from checkedFiles, disabled and appended to uncheckedFiles; an
                                // item B already in uncheckedFiles only has that existing entry
                                // disabled, so no second entry is added for its subtitle.
                                if (i4 != -1) {
                                    NestedFilesFragment activity12 = this.state.activity;
                                    if (activity12 != null) {
                                        activity12.uncheckedFiles.get(i4).enabled = false;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                } else {
                                    item2.enabled = false;
                                    NestedFilesFragment activity13 = this.state.activity;
                                    if (activity13 != null) {
                                        activity13.uncheckedFiles.add(item2);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            }
        } catch (Exception e2) {
            // An exception ends the pass with the lists partly updated; it is logged and the
            // marker is still returned.
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e2));

        }
        return "GotResult";
    }

    public SelectAllCoroutine(SelectAllData selectAllData) { this(selectAllData, null); }

    // Runs the pass synchronously on the calling thread.
    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public SelectAllCoroutine(SelectAllData selectAllData, Continuation<? super SelectAllCoroutine> d_2) {
        super(2, (Continuation) d_2);
        this.state = selectAllData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> d_2) {
        // A new instance over the same SelectAllData, so every copy acts on the same lists.
        return (Continuation<Unit>) (Continuation) new SelectAllCoroutine(this.state, (Continuation) d_2);
    }
}

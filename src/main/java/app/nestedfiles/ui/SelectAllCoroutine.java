/*
 * Walks the fragment's allFiles and reconciles it with the fragment's selectedFiles and
 * unselectedFiles, matching entries by subtitle rather than by identity. The owner's isNested flag
 * picks the direction: true moves each missing file into the selection, false moves every file out
 * of it. Work runs directly in invokeSuspend with no suspension point, so execute() and invoke()
 * both finish synchronously and return the marker "GotResult". An exception stops the walk partway
 * and is only logged.
 */
package app.nestedfiles.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import app.transfer.share.VideoItem;

import java.util.ArrayList;
import java.util.Iterator;

// Marks every file selected or unselected and updates the selected and unselected lists
public final class SelectAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SelectAllController owner;

    public SelectAllCoroutine(SelectAllController owner) { this(owner, null); }

    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public SelectAllCoroutine(SelectAllController owner, Continuation<? super SelectAllCoroutine> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
    }


    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope p11 = (CoroutineScope) p1;
        Continuation p22 = (Continuation) p2;
        // invoke ignores the scope, runs a fresh copy bound to the given continuation, and returns
        // "GotResult" instead of that copy's result.
        new SelectAllCoroutine(this.owner, p22).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        try {
            // Example with isNested true: allFiles subtitles [a,b], selectedFiles [a],
            // unselectedFiles [b]; a is skipped, while b is enabled, appended to selectedFiles,
            // removed from unselectedFiles at index 0 and appended to the owner's selectedFiles,
            // leaving [a,b] and [].
            if (this.owner.isNested) {
                for (VideoItem file : this.owner.context.allFiles) {

                    boolean alreadySelected = false;
                    for (VideoItem selectedFile : this.owner.context.selectedFiles) {
                        if (Intrinsics.areEqual((Object) selectedFile.subtitle, (Object) file.subtitle)) {
                            alreadySelected = true;
                            break;
                        }
                    }

                    if (!alreadySelected) {
                        file.enabled = true;
                        this.owner.context.selectedFiles.add(file);
                        // A linear search for the first unselected entry with the same subtitle;
                        // i2 ends at its index or at -1, and at most that one entry is removed.
                        Iterator it = this.owner.context.unselectedFiles.iterator();
                        i2 = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                i2 = -1;
                                break;
                            }
                            if (Intrinsics.areEqual((Object) ((VideoItem) it.next()).subtitle, (Object) file.subtitle)) {
                                break;
                            }
                            i2++;

                        }

                        if (i2 != -1) {
                            this.owner.context.unselectedFiles.remove(i2);
                        }
                        // The controller's own list collects only the files newly selected in this
                        // run, and CheckedListRunnable pushes that list to the view model.
                        this.owner.selectedFiles.add(file);
                    }
                }
            } else {
                for (VideoItem file2 : this.owner.context.allFiles) {

                    // Deselect path: i4 becomes the index of the first selected entry with this
                    // subtitle, or -1 if there is none.
                    Iterator it2 = this.owner.context.selectedFiles.iterator();
                    i4 = 0;
                    while (true) {
                        if (!it2.hasNext()) {
                            i4 = -1;
                            break;
                        }
                        if (Intrinsics.areEqual((Object) ((VideoItem) it2.next()).subtitle, (Object) file2.subtitle)) {
                            break;
                        }
                        i4++;

                    }
                    if (i4 != -1) {
                        file2.enabled = false;
                        ArrayList<VideoItem> arrayList = this.owner.context.selectedFiles;
                        // remove(Object) drops the first element equal to the matched entry
                        // instead of removing at index i4.
                        arrayList.remove(arrayList.get(i4));
                    }
                    Iterator it3 = this.owner.context.unselectedFiles.iterator();
                    i3 = 0;
                    while (true) {
                        if (!it3.hasNext()) {
                            i3 = -1;
                            break;
                        }
                        if (Intrinsics.areEqual((Object) ((VideoItem) it3.next()).subtitle, (Object) file2.subtitle)) {
                            break;
                        }
                        i3++;

                    }
                    // A file already listed as unselected only has that listed entry disabled;
                    // otherwise the file is disabled and appended, so this loop adds no duplicate
                    // subtitles. Example: allFiles [a,b], selected [a], unselected [] ends with
                    // selected [] and unselected [a,b].
                    if (i3 != -1) {
                        this.owner.context.unselectedFiles.get(i3).enabled = false;
                    } else {
                        file2.enabled = false;

                        this.owner.context.unselectedFiles.add(file2);
                    }
                }
            }
        } catch (Exception ex) {
            Log.i("exceptionImageAdapter", "doInBackground: " + ex);
        }


        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SelectAllCoroutine(this.owner, (Continuation) completion);
    }
}

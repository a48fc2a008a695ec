/*
 * Applies a select-all or clear-all choice to the fragment's entries: the selection list is
 * emptied, then each entry in the full list is either marked enabled and added to the selection,
 * or marked disabled. The choice comes from the selectAll flag of its SelectAllController2 owner.
 * execute and invoke run this body synchronously on the caller's thread.
 */
package app.receive.apps;

import android.util.Log;

import java.util.Iterator;

import app.transfer.share.VideoItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solAppFrag.SolRecAppFragm$Companion$SelectAllData$doInBackground$2", f = "SolRecAppFragm.kt", l = {}, m = "invokeSuspend")
public final class SelectAllTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectAllController2 owner;

    public SelectAllTask(SelectAllController2 owner) { this(owner, null); }

    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public SelectAllTask(SelectAllController2 owner, Continuation<? super SelectAllTask> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        new SelectAllTask(this.owner, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SelectAllTask(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // Clearing first means selecting all twice does not add entries twice, and deselecting
            // leaves the selection empty.
            this.owner.activity.selectedApps.clear();
            if (this.owner.selectAll) {
                Iterator it = this.owner.activity.allApps.iterator();
                while (it.hasNext()) {
                    VideoItem next = (VideoItem) it.next();
                    // The same objects from the full list go into the selection, so their enabled
                    // flag is shared by both lists.
                    next.enabled = true;
                    this.owner.activity.selectedApps.add(next);
                }
            } else {
                Iterator it2 = this.owner.activity.allApps.iterator();
                while (it2.hasNext()) {
                    ((VideoItem) it2.next()).enabled = false;
                }
            }
        } catch (Exception e3) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e3));
        }
        return "GotResult";
    }
}

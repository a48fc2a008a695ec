/*
 * Deletes the sent-side selection: for every selected entry it asks the fragment's view model to
 * delete by path, then removes the first entry in the full list with the same path. Unlike
 * DeleteSelectedTask it does not delete files or request a media scan itself. Its WeakContextScope
 * owner's activity field gives access to the fragment.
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

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solAppFrag.SolSentAppFragm$Companion$DeleteSelectedData$doInBackground$2", f = "SolSentAppFragm.kt", l = {}, m = "invokeSuspend")
public final class SentDeleteSelectedTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WeakContextScope owner;

    public SentDeleteSelectedTask(WeakContextScope owner) { this(owner, null); }

    // Runs the body at once on the caller's thread.
    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public SentDeleteSelectedTask(WeakContextScope owner, Continuation<? super SentDeleteSelectedTask> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        new SentDeleteSelectedTask(this.owner, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SentDeleteSelectedTask(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            for (VideoItem selectedKeyCurrent : this.owner.activity.selectedApps) {
                // The view-model delete is requested before the search, whether or not a matching
                // entry is in the full list.
                this.owner.activity.getSolSendViewModel().deleteByPath(selectedKeyCurrent.subtitle);
                // i3 ends at the index of the first match or -1; with paths [a, b, c] and c
                // selected it is 2, so the third entry is removed by index.
                int i3 = 0;
                Iterator it = this.owner.activity.allApps.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (Intrinsics.areEqual(((VideoItem) next).subtitle, selectedKeyCurrent.subtitle)) {
                            break;
                        }
                        i3++;
                    } else {
                        i3 = -1;
                        break;
                    }
                }
                if (i3 != -1) {
                    Log.i("restartAgain", "doInBackground: image yes 111 ");
                    this.owner.activity.allApps.remove(i3);
                } else {
                    Log.i("restartAgain", "doInBackground: image yes 222 ");
                }
            }
        } catch (Exception e3) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e3));
        }
        return "GotResult";
    }
}

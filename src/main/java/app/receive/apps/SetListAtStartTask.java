/*
 * Fills the fragment's full list at startup by calling ReceiveAppsFragment.getAppReceiveFiles with
 * the fragment's context and the fragment itself. execute and invoke run this body synchronously
 * and return a fixed string rather than the list.
 */
package app.receive.apps;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solAppFrag.SolRecAppFragm$Companion$SetListAtStartCoroutine$doInBackground$2", f = "SolRecAppFragm.kt", l = {}, m = "invokeSuspend")
public final class SetListAtStartTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SetListAtStartScope owner;

    public SetListAtStartTask(SetListAtStartScope owner) { this(owner, null); }

    // Runs the body at once on the caller's thread, without a dispatcher.
    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public SetListAtStartTask(SetListAtStartScope owner, Continuation<? super SetListAtStartTask> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object invoke, Object invokeSuspend) {
        // The continuation is attached to the fresh copy, but the body still finishes before this
        // returns.
        new SetListAtStartTask(this.owner, (Continuation) invokeSuspend).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetListAtStartTask(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // The field is replaced with the returned list rather than appended to; if the call
            // throws, allApps keeps its previous value and the exception is only logged.
            this.owner.activity.allApps = ReceiveAppsFragment.getAppReceiveFiles(this.owner.activity.getFinalContext(), this.owner.activity);
        } catch (Exception e3) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e3));
        }
        return "GotResult";
    }
}

/*
 * Copies every enabled entry of a ListFetchScope's defList, in order, into the selectedFiles of
 * the scope's fragment. The loop runs inside invokeSuspend with no suspension point, so both
 * execute() and invoke() run it to completion on the calling thread and return "GotResult".
 */
package app.nestedfiles.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

public final class SetListAtStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ListFetchScope owner;


    public SetListAtStartCoroutine(ListFetchScope owner) { this(owner, null); }

    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public SetListAtStartCoroutine(ListFetchScope owner,Continuation<? super SetListAtStartCoroutine> completion) {
        super(2, (Continuation) completion);
        this.owner=owner;
    }



    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope p11 = (CoroutineScope) p1;
        Continuation p22 = (Continuation) p2;
        // invoke runs this same instance rather than a copy made through create.
        if (p22 != null) {
            p22.getContext();
        }
        return this.invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        try {
            int i = 0;
            // Size is read once, so entries appended during the loop are not visited; an empty
            // list skips the do-while, which would otherwise read index 0. Example: enabled flags
            // [true,false,true] add items 0 and 2, in that order.
            int size = this.owner.getDefList().size();
            if (size > 0) {
                do {
                    int i2 = i + 1;
                    if (this.owner.getDefList().get(i).enabled) {
                        // No duplicate check is made, so an item already in selectedFiles is added
                        // again.
                        this.owner.activity.selectedFiles.add(this.owner.getDefList().get(i));
                    }
                    i = i2;
                } while (i < size);
            }
            Log.i("userIsFromFile", "setUserVisibleHint: inside 12 ");
        } catch (Exception ex) {
            Log.i("exceptionImageAdapter", "doInBackground: " + ex);
        }

        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SetListAtStartCoroutine(this.owner, (Continuation) completion);
    }
}

/*
 * Clears the enabled flag on every item in a DefListScope's list. invoke and invokeSuspend each
 * run the same loop directly, without suspending, and both return the marker string "GotResult".
 * An exception partway leaves earlier items cleared and later ones unchanged.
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

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solFileFragment.SolNestedFileFra$Companion$RefreshListCoroutine$doInBackground$2", f = "SolNestedFileFra.kt", l = {}, m = "invokeSuspend")
public final class RefreshListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The scope whose list is cleared; every instance made through create shares it.
    public final DefListScope holder;



    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        DefListScope holder = this.holder;
        if (continuation != null) {
            continuation.getContext();
        }
        // invoke repeats the body of invokeSuspend inline instead of calling it, so a change to
        // one loop must be made in the other as well.
        ResultKt.throwOnFailure(Unit.INSTANCE);
        try {
            Log.i("checkRefre", "setUserVisibleHint: inside refresh 111 ");
            // size is read once, so items appended during the loop are not visited; an empty list
            // skips the loop and reaches the marker return after the try.
            int size = holder.getDefList().size();
            if (size > 0) {
                int i = 0;
                do {
                    int i2 = i + 1;
                    // Example: items with enabled true, false, true end as false, false, false
                    // after three passes, and i2 reaching 3 ends the loop.
                    if (holder.getDefList().get(i).enabled) {
                        holder.getDefList().get(i).enabled = false;
                    }
                    if (i2 >= size) {
                        return "GotResult";
                    }
                    i = i2;
                } while (true);
            }
        } catch (Exception e2) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e2));
        }
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DefListScope holder = this.holder;
        try {
            Log.i("checkRefre", "setUserVisibleHint: inside refresh 111 ");
            // Same size snapshot as in invoke; an empty list goes straight to the marker return.
            int size = holder.getDefList().size();
            if (size > 0) {
                int i = 0;
                do {
                    int i2 = i + 1;
                    if (holder.getDefList().get(i).enabled) {
                        holder.getDefList().get(i).enabled = false;
                    }
                    if (i2 >= size) {
                        return "GotResult";
                    }
                    i = i2;
                } while (true);
            }
            return "GotResult";
        } catch (Exception e2) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e2));
            return "GotResult";
        }
    }

    // Constructor with no continuation, for calling execute directly.
    public RefreshListCoroutine(DefListScope defListScope) { this(defListScope, null); }

    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public RefreshListCoroutine(DefListScope defListScope, Continuation<? super RefreshListCoroutine> d_2) {
        super(2, (Continuation) d_2);
        this.holder = defListScope;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> d_2) {
        // A new instance over the same DefListScope, so every copy clears the same list.
        return (Continuation<Unit>) (Continuation) new RefreshListCoroutine(this.holder, (Continuation) d_2);
    }
}

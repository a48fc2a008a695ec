/*
 * Runs as a suspend-lambda body that is called directly through execute or invoke. It walks the
 * scope's list by index, casting each element to VideoItem, and logs each item's flag before
 * clearing it. Because getDefList is called again on every step, the scope must keep the same list
 * for the whole walk.
 */
package app.nestedfiles.ui;

import kotlin.ResultKt;

import android.util.Log;

import app.transfer.share.VideoItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Clears the selection flag of every item in the list.
 */
@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.fileEleven.NestedFile11Frag$Companion$RefreshListCoroutine$doInBackground$2", f = "NestedFile11Frag.kt", l = {}, m = "invokeSuspend")
public final class RefreshVisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NestedListScope scope;

    @Override
    public Object invoke(Object o, Object o1) {
        Continuation continuation = (Continuation) o1;
        new RefreshVisibilityCoroutine(this.scope, continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RefreshVisibilityCoroutine(this.scope, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            Log.i("checkRefre", "setUserVisibleHint: inside refresh 111 ");
            // An empty list skips the loop. A list of two items, for example, visits indexes 0 and
            // 1 and then breaks when i2 reaches 2.
            int size = this.scope.getDefList().size();
            if (size > 0) {
                int i = 0;
                while (true) {
                    int i2 = i + 1;
                    Log.i("checkRefre", "setUserVisibleHint: inside refresh 222 " + ((VideoItem) this.scope.getDefList().get(i)).enabled + " ");
                    // Only items whose flag is currently true are written, so items that are
                    // already false are left untouched.
                    if (((VideoItem) this.scope.getDefList().get(i)).enabled) {
                        ((VideoItem) this.scope.getDefList().get(i)).enabled = false;
                    }
                    if (i2 >= size) {
                        break;
                    }
                    i = i2;
                }
            }
        } catch (Exception e) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e));
        }
        return "GotResult";
    }

    public RefreshVisibilityCoroutine(NestedListScope refreshListScope) { this(refreshListScope, null); }

    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public RefreshVisibilityCoroutine(NestedListScope refreshListScope, Continuation<? super RefreshVisibilityCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.scope = refreshListScope;
    }
}

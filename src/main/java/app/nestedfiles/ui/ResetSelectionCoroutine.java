/*
 * Runs as a suspend-lambda body that is called directly through execute or invoke, working on the
 * list held by a FileScope. It reads only the element at index 0 of that list and clears the
 * enabled flag on every item of its pendingItems, doneItems and failedItems lists, in that order.
 * Each loop reads the group through getDefList again on every step instead of keeping a local
 * copy.
 */
package app.nestedfiles.ui;

import kotlin.ResultKt;

import android.util.Log;

import app.transfer.session.FileGroup;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Clears the selection flag of every item in the three lists of the first file group.
 */
@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.fileEleven.GlobalFilesEleven$Companion$SetListAtStartCoroutine$doInBackground$2", f = "GlobalFilesEleven.kt", l = {}, m = "invokeSuspend")
public final class ResetSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileScope scope;

    @Override
    public Object invoke(Object o, Object o1) {
        Continuation continuation = (Continuation) o1;
        new ResetSelectionCoroutine(this.scope, continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // An empty defList makes get(0) throw IndexOutOfBoundsException, which the catch only
            // logs, so nothing is cleared. Groups at index 1 and later are never visited.
            if (!((FileGroup) this.scope.getDefList().get(0)).pendingItems.isEmpty() && ((FileGroup) this.scope.getDefList().get(0)).pendingItems.size() > 0) {
                // The size is read once before the loop. With two pending items, for example,
                // indexes 0 and 1 are cleared, and the loop breaks when i2 reaches 2.
                int size = ((FileGroup) this.scope.getDefList().get(0)).pendingItems.size();
                int i = 0;
                while (true) {
                    int i2 = i + 1;
                    ((FileGroup) this.scope.getDefList().get(0)).pendingItems.get(i).enabled = false;
                    if (i2 >= size) {
                        break;
                    }
                    i = i2;
                }
            }
            // Each of the three lists is checked on its own, and an empty one is skipped. An
            // exception in an earlier loop, however, means the later lists are never reached.
            if (!((FileGroup) this.scope.getDefList().get(0)).doneItems.isEmpty() && ((FileGroup) this.scope.getDefList().get(0)).doneItems.size() > 0) {
                int size2 = ((FileGroup) this.scope.getDefList().get(0)).doneItems.size();
                int i3 = 0;
                while (true) {
                    int i4 = i3 + 1;
                    ((FileGroup) this.scope.getDefList().get(0)).doneItems.get(i3).enabled = false;
                    if (i4 >= size2) {
                        break;
                    }
                    i3 = i4;
                }
            }
            if (!((FileGroup) this.scope.getDefList().get(0)).failedItems.isEmpty() && ((FileGroup) this.scope.getDefList().get(0)).failedItems.size() > 0) {
                int size3 = ((FileGroup) this.scope.getDefList().get(0)).failedItems.size();
                int i5 = 0;
                while (true) {
                    int i6 = i5 + 1;
                    ((FileGroup) this.scope.getDefList().get(0)).failedItems.get(i5).enabled = false;
                    if (i6 >= size3) {
                        break;
                    }
                    i5 = i6;
                }
            }
        } catch (Exception e) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e));
        }
        return "GotResult";
    }

    public ResetSelectionCoroutine(FileScope fileScope) { this(fileScope, null); }

    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public ResetSelectionCoroutine(FileScope fileScope, Continuation<? super ResetSelectionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.scope = fileScope;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ResetSelectionCoroutine(this.scope, (Continuation) continuation);
    }
}

/*
 * Coroutine body that applies a select-all or clear-all choice to a SentAppsFragment, taking the
 * fragment and the choice from a SelectAllController. It first empties selectedApps. It then
 * either marks every entry of allApps enabled and adds each one to selectedApps, or marks every
 * entry disabled and leaves selectedApps empty. There are no suspension points, so one
 * invokeSuspend call runs it to the end on the calling thread.
 */
package app.receive.apps;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.transfer.share.VideoItem;


public final class SelectAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectAllController scope;

    public SelectAllCoroutine(SelectAllController selectAllController) { this(selectAllController, null); }

    /**
     * Runs the body directly on the caller's thread, bypassing any dispatcher.
     */
    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public SelectAllCoroutine(SelectAllController selectAllController, Continuation<? super SelectAllCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.scope = selectAllController;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SelectAllCoroutine(this.scope, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Runs a fresh instance with the given continuation, ignores the body's result and returns
        // the marker string.
        new SelectAllCoroutine(this.scope, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            SentAppsFragment sentAppsFragment = this.scope.activity;
            if (sentAppsFragment != null) {
                // Clearing first keeps selectedApps from holding duplicates when select-all is
                // applied twice in a row.
                sentAppsFragment.selectedApps.clear();
                SelectAllController selectAllController = this.scope;
                if (selectAllController.getAction()) {
                    SentAppsFragment sourceActivity = selectAllController.activity;
                    if (sourceActivity != null) {
                        for (VideoItem next : sourceActivity.allApps) {
                            // The same objects from allApps are flagged and added, so selectedApps
                            // holds references to allApps entries rather than copies.
                            next.enabled = true;
                            SentAppsFragment targetActivity = this.scope.activity;
                            if (targetActivity != null) {
                                targetActivity.selectedApps.add(next);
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
                    SentAppsFragment sourceActivity = selectAllController.activity;
                    if (sourceActivity != null) {
                        for (VideoItem item : sourceActivity.allApps) {
                            // Deselect only clears the flags; selectedApps was already emptied
                            // above.
                            item.enabled = false;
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
        } catch (Exception exception) {
            // An exception partway through leaves some entries flagged and others not; it is
            // logged, and the marker is still returned.
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", exception));
        }
        return "GotResult";
    }
}

/*
 * Runs the body of a coroutine that loads the shared file groups for the owner's fragment and
 * stores them as that fragment's items. invoke and invokeSuspend hold the same steps, and execute
 * calls invokeSuspend directly with Unit. Any exception is logged and swallowed, including one
 * raised when the fragment is unset. The string "GotResult" is returned either way.
 */
package app.received.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.util.Log;


import java.util.ArrayList;

import app.transfer.session.FileGroup;

// Loads the shared file groups into the owning fragment in the background
@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solFileFrag.SolRecFileFragm$Companion$SetListAtStartCoroutine$doInBackground$2", f = "SolRecFileFragm.kt", l = {}, m = "invokeSuspend")
public final class ListLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The loader whose activity field names the fragment to fill. It is read when the body runs,
    // not when the coroutine is built.
    public final RecFileLoader owner;

    public ListLoadCoroutine(RecFileLoader recFileLoader) { this(recFileLoader, null); }

    // Runs the body at once on the calling thread. Unit is not a failure result, so throwOnFailure
    // lets it pass.
    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public ListLoadCoroutine(RecFileLoader recFileLoader, Continuation<? super ListLoadCoroutine> continuation) {
        // Arity 2 matches the Function2 pair of scope and continuation.
        super(2, (Continuation) continuation);
        this.owner = recFileLoader;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a new instance bound to the same owner; the scope argument is not
        // stored.
        return (Continuation<Unit>) (Continuation) new ListLoadCoroutine(this.owner, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        RecFileLoader recFileLoader = this.owner;
        if (continuation != null) {
            continuation.getContext();
        }
        ResultKt.throwOnFailure(Unit.INSTANCE);
        try {
            RecentFilesFragment recentFilesFragment = recFileLoader.activity;
            if (recentFilesFragment == null) {
                // This exception is caught below, so an unset fragment only produces a log line
                // and nothing is stored.
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            ArrayList<FileGroup> loadSharedFiles = RecentFilesFragment.loadSharedFiles(recentFilesFragment.getHostContext());
            // A null list throws here and is caught, which leaves the fragment's previous items in
            // place.
            Intrinsics.checkNotNullParameter(loadSharedFiles, "<set-?>");
            recentFilesFragment.items = loadSharedFiles;
        } catch (Exception ex) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", ex));
        }
        // Success and failure return the same value, so callers cannot tell them apart from the
        // result.
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            RecentFilesFragment recentFilesFragment = this.owner.activity;
            if (recentFilesFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            ArrayList<FileGroup> loadSharedFiles = RecentFilesFragment.loadSharedFiles(recentFilesFragment.getHostContext());
            Intrinsics.checkNotNullParameter(loadSharedFiles, "<set-?>");
            recentFilesFragment.items = loadSharedFiles;
        } catch (Exception ex) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", ex));
        }
        return "GotResult";
    }
}

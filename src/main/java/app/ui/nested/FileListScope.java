/*
 * Gives NestedFilesFragment2 a coroutine scope that runs on the main dispatcher and carries the
 * list payload that a loader coroutine reads. The constructor stores the payload, then captures
 * the fragment both weakly and strongly. LoadFilesCoroutine reads defList and activity from this
 * object, so both must be set before that coroutine runs.
 */
package app.ui.nested;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import app.events.payload.OtherFilesPayload;

import java.lang.ref.WeakReference;

public final class FileListScope implements CoroutineScope {
    /**
     * Strong reference to the fragment, filled from contextRef during construction.
     */
    public NestedFilesFragment2 activity;
    public WeakReference<NestedFilesFragment2> contextRef;
    public OtherFilesPayload defList;
    public Job job;

    public FileListScope(NestedFilesFragment2 context, OtherFilesPayload defList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(defList, "defList");
        // Job with no parent, so cancelling it stops only coroutines started in this scope.
        this.job = JobKt.Job((Job) null);
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        Intrinsics.checkNotNullParameter(defList, "<set-?>");
        this.defList = defList;
        this.contextRef = new WeakReference<>(context);
        // The caller still holds the fragment during construction, so the weak reference cannot
        // have been cleared yet and checkNotNull passes.
        NestedFilesFragment2 referencedFragment = this.contextRef.get();
        Intrinsics.checkNotNull(referencedFragment);
        this.activity = referencedFragment;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatcher = Dispatchers.INSTANCE;
        // Coroutines launched here run on the main thread and are all children of this scope's
        // single job.
        return Dispatchers.getMain().plus(this.job);
    }
}

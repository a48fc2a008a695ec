/*
 * Coroutine scope used by DeleteSelectedTask: the main dispatcher combined with a fresh parentless
 * Job, plus the fragment held weakly and through the activity field that the task reads.
 */
package app.receive.apps;

import java.lang.ref.WeakReference;

import kotlinx.coroutines.JobKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class RecentScope implements CoroutineScope {
    public ReceiveAppsFragment activity;
    public Job job;
    public WeakReference<ReceiveAppsFragment> weakContext;

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        return dispatchers.getMain().plus(this.job);
    }

    public RecentScope(ReceiveAppsFragment context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.job = JobKt.Job((Job) null);
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.weakContext = new WeakReference<>(context);
        ReceiveAppsFragment receiveAppsFragment = this.weakContext.get();
        // Throws if the weak reference has no referent; here it was just built from a checked
        // non-null argument.
        Intrinsics.checkNotNull(receiveAppsFragment);
        this.activity = receiveAppsFragment;
    }
}

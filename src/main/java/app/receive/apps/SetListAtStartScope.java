/*
 * Coroutine scope for the initial list load: the main dispatcher combined with its own parentless
 * Job, so work launched in it runs on the main thread and is cancelled through that Job. The
 * fragment is kept weakly and also through the activity field that the task reads.
 */
package app.receive.apps;

import java.lang.ref.WeakReference;

import kotlinx.coroutines.JobKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class SetListAtStartScope implements CoroutineScope {
    public ReceiveAppsFragment activity;
    public Job job;
    public WeakReference<ReceiveAppsFragment> weakContext;

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        return dispatchers.getMain().plus(this.job);
    }

    public SetListAtStartScope(ReceiveAppsFragment context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.job = JobKt.Job((Job) null);
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.weakContext = new WeakReference<>(context);
        ReceiveAppsFragment receiveAppsFragment = this.weakContext.get();
        // Throws if the weak reference has no referent.
        Intrinsics.checkNotNull(receiveAppsFragment);
        this.activity = receiveAppsFragment;
    }
}

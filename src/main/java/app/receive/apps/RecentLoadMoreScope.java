/*
 * Coroutine scope for loading the next page of received entries: its context is the main
 * dispatcher plus its own Job, so coroutines launched in it run on the main thread and are
 * cancelled with that Job. The fragment is held both weakly and through a direct field.
 */
package app.receive.apps;

import java.lang.ref.WeakReference;

import kotlinx.coroutines.JobKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class RecentLoadMoreScope implements CoroutineScope {
    public ReceiveAppsFragment activity;
    public Job job;
    public int lastPage;
    public int pageCursor;
    public WeakReference<ReceiveAppsFragment> weakContext;

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        return dispatchers.getMain().plus(this.job);
    }

    public RecentLoadMoreScope(ReceiveAppsFragment context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Both counters start at -1; the load task reads pageCursor to choose its first index.
        this.lastPage = -1;
        this.pageCursor = -1;
        this.job = JobKt.Job((Job) null);
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.weakContext = new WeakReference<>(context);
        ReceiveAppsFragment receiveAppsFragment = this.weakContext.get();
        Intrinsics.checkNotNull(receiveAppsFragment);
        this.activity = receiveAppsFragment;
    }
}

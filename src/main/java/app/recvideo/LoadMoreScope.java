/*
 * Coroutine scope for paging a RecVideoFragment. It carries the fragment and the paging numbers
 * that LoadMoreCoroutine reads, and runs launched work on the main dispatcher under its own job.
 */
package app.recvideo;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import java.lang.ref.WeakReference;


public final class LoadMoreScope implements CoroutineScope {

    public int lastItem;
    public int pageSize;
    public Job job;
    public WeakReference<RecVideoFragment> contextRef;
    public RecVideoFragment activity;

    public LoadMoreScope(RecVideoFragment context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Both counters start at -1 until they are set; LoadMoreCoroutine starts its page at index
        // pageSize - 1.
        this.lastItem = -1;
        this.pageSize = -1;
        this.job = JobKt.Job((Job) null);
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.contextRef = new WeakReference<>(context);
        RecVideoFragment fragment = this.contextRef.get();
        Intrinsics.checkNotNull(fragment);
        this.activity = fragment;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // Cancelling this job cancels every coroutine launched in the scope.
        return Dispatchers.getMain().plus(this.job);
    }
}

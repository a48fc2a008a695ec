/*
 * Coroutine scope and state for one load-more run. Its context is the Main dispatcher plus its own
 * job, so cancelling that job cancels whatever was launched in the scope.
 */
package app.image.select;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import java.lang.ref.WeakReference;

public final class LoadMoreTask implements CoroutineScope {
    public int lastPage;
    /**
     * Starts at -1. LoadMoreCoroutine reads it and starts copying from pageIndex - 1.
     */
    public int pageIndex;
    public Job job;
    public WeakReference<ImageSelectFragment2> contextRef;
    public ImageSelectFragment2 context;

    public LoadMoreTask(ImageSelectFragment2 context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.lastPage = -1;
        this.pageIndex = -1;
        // Placeholder job with no parent. It stays in use until a caller assigns the launched job.
        this.job = JobKt.Job((Job) null);
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        WeakReference<ImageSelectFragment2> weakReference = new WeakReference<>(context);
        this.contextRef = weakReference;
        ImageSelectFragment2 get = weakReference.get();
        Intrinsics.checkNotNull(get);
        // The fragment is read back from the weak reference at once and stored in a strong field.
        // The strong field keeps the fragment reachable for as long as this task is.
        this.context = get;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatcher = Dispatchers.INSTANCE;
        // The context is rebuilt on each call, so it always reflects the current job field.
        return Dispatchers.getMain().plus(this.job);
    }

}

/*
 * Coroutine scope tied to a RecVideoFragment. Work launched in it runs on the main dispatcher
 * under this scope's own job, so cancelling that job cancels the work. The fragment is held both
 * weakly and in a strong field that the coroutines read.
 */
package app.recvideo;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import java.lang.ref.WeakReference;


public final class FetchScope implements CoroutineScope {
    public Job job;
    public WeakReference<RecVideoFragment> contextRef;
    public RecVideoFragment activity;

    public FetchScope(RecVideoFragment context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A fresh Job with no parent, so it is not cancelled along with any other scope.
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
        return Dispatchers.getMain().plus(this.job);
    }
}

/*
 * Coroutine scope that carries a list of SenderEntity records and the RecVideoFragment they are
 * loaded into, for coroutines launched on the main dispatcher under this scope's own job.
 */
package app.recvideo;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import java.lang.ref.WeakReference;
import java.util.List;

import app.sender.data.SenderEntity;

public final class SetListScope implements CoroutineScope {

    public Job job;
    public List<SenderEntity> list;
    public WeakReference<RecVideoFragment> contextRef;
    public RecVideoFragment activity;

    public SetListScope(RecVideoFragment context, List<SenderEntity> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.job = JobKt.Job((Job) null);
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        // The list is stored as passed, with no null check; SetListCoroutine checks it when it
        // runs.
        this.list = list;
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

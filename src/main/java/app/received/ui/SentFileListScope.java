/*
 * Holds the fragment and file list that SentFileListLoader reads, and serves as a coroutine scope
 * whose work runs on the main dispatcher under one Job created with the scope.
 */
package app.received.ui;

import java.lang.ref.WeakReference;
import java.util.List;

import app.sender.data.SenderEntity;
import kotlinx.coroutines.JobKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class SentFileListScope implements CoroutineScope {

    /**
     * Cancelling this job cancels every coroutine started in this scope.
     */
    public Job job = JobKt.Job((Job) null);

    public List<SenderEntity> fileList;
    public WeakReference<ReceivedCategoryFragment> activityRef;
    public ReceivedCategoryFragment activity;

    public SentFileListScope(ReceivedCategoryFragment activity, List<SenderEntity> fileList) {
        Intrinsics.checkNotNullParameter(activity, "context");
        this.activityRef = new WeakReference<>(activity);
        // activity is read back immediately after the WeakReference is made, so it keeps a strong
        // reference for as long as the scope lives.
        this.activity = activityRef.get();
        Intrinsics.checkNotNull(this.activity);
        // fileList may be null here; the loader checks it on each access.
        this.fileList = fileList;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // Combines the main dispatcher with this scope's job, so launched work runs on the main
        // thread and stops when the job is cancelled.
        return MainDispatcherLoader.dispatcher.plus(this.job);
    }

}

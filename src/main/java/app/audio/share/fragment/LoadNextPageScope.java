/*
 * Coroutine scope for appending the next page of audio rows to an AudioFragment. It runs on the
 * main dispatcher plus its own job and carries the page bounds that LoadNextPageWorker reads.
 */
package app.audio.share.fragment;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import java.lang.ref.WeakReference;

public final class LoadNextPageScope implements CoroutineScope {
    /**
     * Both bounds start at -1. LoadNextPageWorker starts copying at lastIndex - 1.
     */
    public int firstIndex;
    public int lastIndex;

    public AudioFragment activity;
    public WeakReference<AudioFragment> contextRef;
    public Job job;

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        return Dispatchers.getMain().plus(job);
    }

    public LoadNextPageScope(AudioFragment context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.firstIndex = -1;
        this.lastIndex = -1;

        // AudioScrollListener replaces this job with the one returned by launch.
        this.job = JobKt.Job((Job) null);

        Intrinsics.checkNotNullParameter(context, "<set-?>");
        WeakReference<AudioFragment> ref = new WeakReference<>(context);
        this.contextRef = ref;
        // activity keeps a strong reference taken from the weak one; the null check throws if the
        // fragment is null.
        this.activity = ref.get();
        Intrinsics.checkNotNull(activity);
    }
}

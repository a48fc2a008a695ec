/*
 * Coroutine scope tied to one AudioSelectFragment that also carries the page position read by
 * LoadMoreCoroutine. Coroutines started in it run on the main dispatcher under this scope's own
 * Job, so cancelling job cancels all of them together.
 */
package app.audio.fragment;

import kotlinx.coroutines.JobKt;

import java.lang.ref.WeakReference;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class PagingScope implements CoroutineScope {
    public WeakReference<AudioSelectFragment> activityRef;
    public int pageCount = -1;
    /**
     * Both counters start at -1 until a caller sets them; LoadMoreCoroutine starts reading at
     * index pageIndex - 1.
     */
    public int pageIndex = -1;
    public AudioSelectFragment activity;
    public Job job;

    public PagingScope(AudioSelectFragment audioSelectFragment) {
        Intrinsics.checkNotNullParameter(audioSelectFragment, "context");
        Job newJob = JobKt.Job((Job) null);
        this.job = newJob;
        WeakReference<AudioSelectFragment> weakReference = new WeakReference<>(audioSelectFragment);
        this.activityRef = weakReference;
        AudioSelectFragment audioSelectFragment2 = weakReference.get();
        // The referent is read right after the WeakReference is built, while the constructor
        // argument still holds it, so this check passes; activity then holds a strong reference
        // alongside the weak one.
        Intrinsics.checkNotNull(audioSelectFragment2);
        this.activity = audioSelectFragment2;
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public CoroutineContext getCoroutineContext() {
        return Dispatchers.getMain().plus(this.job);
    }
}

/*
 * Coroutine scope that carries an AudioFragment and the SenderEntity list to load into it, for the
 * first delivery handled by ListObserver. Its context is the main dispatcher plus its own job.
 */
package app.audio.share.fragment;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import java.lang.ref.WeakReference;
import java.util.List;

import app.sender.data.SenderEntity;

public final class SetListAtStartScope implements CoroutineScope {
    public AudioFragment activity;
    public WeakReference<AudioFragment> contextRef;
    /**
     * The list is stored as given, without copying; SetListAtStartWorker reads it by index.
     */
    public List<SenderEntity> items;
    public Job job;

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        return Dispatchers.getMain().plus(job);
    }

    public SetListAtStartScope(AudioFragment context, List<SenderEntity> items) {
        Intrinsics.checkNotNullParameter(context, "context");
        // ListObserver overwrites this job with the launched coroutine's job.
        this.job = JobKt.Job((Job) null);

        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.items = items;
        WeakReference<AudioFragment> ref = new WeakReference<>(context);
        this.contextRef = ref;
        // activity keeps a strong reference; the check throws if the fragment is null.
        this.activity = ref.get();
        Intrinsics.checkNotNull(activity);
    }
}

/*
 * Coroutine scope that carries the fragment and its ImagesModel for an initial list load. The
 * scope uses the Main dispatcher plus its own job, and that job is replaced by the launched one.
 */
package app.image.select;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import app.events.payload.ImagesModel;
import java.lang.ref.WeakReference;

public final class PageLoader implements CoroutineScope {
    public ImageSelectFragment2 activity;
    public WeakReference<ImageSelectFragment2> contextRef;
    public Job job;
    /**
     * Model handed in by the caller; the constructor rejects null.
     */
    public ImagesModel defList;

    public PageLoader(ImageSelectFragment2 context, ImagesModel defList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(defList, "defList");
        this.job = JobKt.Job((Job) null);
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        Intrinsics.checkNotNullParameter(defList, "<set-?>");
        this.defList = defList;
        WeakReference<ImageSelectFragment2> weakReference = new WeakReference<>(context);
        this.contextRef = weakReference;
        // The fragment is taken from the weak reference right away and kept strongly in activity,
        // so it cannot be collected while this loader lives.
        ImageSelectFragment2 get = weakReference.get();
        Intrinsics.checkNotNull(get);
        this.activity = get;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatcher = Dispatchers.INSTANCE;
        // Cancelling job cancels coroutines launched in this scope.
        return Dispatchers.getMain().plus(this.job);
    }

}

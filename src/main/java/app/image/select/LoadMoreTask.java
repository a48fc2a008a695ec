package app.image.select;

import b.a.u0;

import java.lang.ref.WeakReference;

/**
 * Coroutine scope for one load-more run, with its own job and a fixed dispatcher.
 */
public final class LoadMoreTask implements b.a.y {
    public int lastPage;
    public int pageIndex;
    public u0 job;
    public WeakReference<ImageSelectFragment2> contextRef;
    public ImageSelectFragment2 context;

    public LoadMoreTask(ImageSelectFragment2 context) {
        f.h.b.d_2.d(context, "context");
        // Both counters start at -1. LoadMoreCoroutine starts reading at pageIndex - 1, so
        // pageIndex should be at least 1 before the job runs.
        this.lastPage = -1;
        this.pageIndex = -1;
        this.job = e.e.b.c.a.b(null, 1, null);
        f.h.b.d_2.d(context, "<set-?>");
        // The weak reference is read back at once and stored in a strong field, so this task keeps
        // the fragment alive.
        WeakReference<ImageSelectFragment2> weakReference = new WeakReference<>(context);
        this.contextRef = weakReference;
        ImageSelectFragment2 get = weakReference.get();
        f.h.b.d_2.b(get);
        this.context = get;
    }

    @Override
    public f.f.f_2 c() {
        b.a.f0 dispatcher = b.a.f0.c;
        return b.a.a.m.b.plus(this.job);
    }

}

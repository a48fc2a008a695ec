package app.image.select;

import app.events.payload.ImagesModel;
import b.a.u0;
import java.lang.ref.WeakReference;

/**
 * Coroutine scope for loading one page of images. Its context combines a fixed dispatcher with
 * this loader's own job.
 */
public final class PageLoader implements b.a.y {
    public ImageSelectFragment2 context;
    public WeakReference<ImageSelectFragment2> contextRef;
    public u0 job;
    public ImagesModel defList;

    public PageLoader(ImageSelectFragment2 context, ImagesModel defList) {
        f.h.b.d_2.d(context, "context");
        f.h.b.d_2.d(defList, "defList");
        this.job = e.e.b.c.a.b(null, 1, null);
        f.h.b.d_2.d(context, "<set-?>");
        f.h.b.d_2.d(defList, "<set-?>");
        this.defList = defList;
        // The weak reference is read back at once and stored in a strong field, so this loader
        // keeps the fragment alive for its whole lifetime.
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

package app.gallery;

import b.a.u0;

import java.lang.ref.WeakReference;

import f.h.b.d_2;

public final class PagingScope implements b.a.y {
    public RecImagesFragment activity;
    public WeakReference<RecImagesFragment> activityRef;
    /**
     * Both start at -1. pageIndex has to be raised to at least 1 before LoadNextPageCoroutine
     * reads from pageIndex - 1.
     */
    public int lastIndex = -1;
    public int pageIndex = -1;
    public u0 job = e.e.b.c.a.b(null,1,null);

    public PagingScope(RecImagesFragment context) {
        d_2.d(context, "context");
        this.activityRef = new WeakReference(context);
        RecImagesFragment fragment = (RecImagesFragment)this.activityRef.get();
        d_2.b(fragment);
        this.activity = fragment;
    }

    @Override
    public f.f.f_2 c() {
        b.a.f0 dispatchers = b.a.f0.c;
        return b.a.a.m.b.plus(this.job);
    }

}

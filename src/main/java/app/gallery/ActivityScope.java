package app.gallery;

import b.a.u0;

import java.lang.ref.WeakReference;

import f.h.b.d_2;

/**
 * Keeps a strong reference to the fragment beside the weak one, so the fragment stays reachable
 * for as long as the scope is.
 */
public final class ActivityScope implements b.a.y {
    public RecImagesFragment activity;
    public WeakReference<RecImagesFragment> activityRef;
    public u0 job = e.e.b.c.a.b(null,1,null);

    public ActivityScope(RecImagesFragment context) {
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

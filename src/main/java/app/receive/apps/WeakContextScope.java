package app.receive.apps;

import b.a.u0;

import f.h.b.d_2;

import java.lang.ref.WeakReference;

public final class WeakContextScope implements b.a.y {
    public SentAppsFragment activity;
    public WeakReference<SentAppsFragment> contextRef;
    public u0 job;

    public WeakContextScope(SentAppsFragment recentAppsFragment) {
        d_2.d(recentAppsFragment, "context");
        this.job = e.e.b.c.a.b((u0) null, 1, (Object) null);
        // The weak reference is read back at once and kept in activity, so this scope holds the
        // fragment strongly.
        this.contextRef = new WeakReference<>(recentAppsFragment);
        SentAppsFragment sentAppsFragment = this.contextRef.get();
        d_2.b(sentAppsFragment);
        this.activity = sentAppsFragment;
    }

    @Override
    public f.f.f_2 c() {
        b.a.f0 dispatchers = b.a.f0.c;
        return b.a.a.m.b.plus(this.job);
    }
}

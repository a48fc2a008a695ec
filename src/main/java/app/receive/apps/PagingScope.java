package app.receive.apps;

import b.a.u0;

import f.h.b.d_2;

import java.lang.ref.WeakReference;

public final class PagingScope implements b.a.y {
    public u0 job;
    public int loadedPage = -1;
    public SentAppsFragment activity;
    public WeakReference<SentAppsFragment> contextRef;
    public int pageCursor;

    public PagingScope(SentAppsFragment recentAppsFragment) {
        d_2.d(recentAppsFragment, "context");
        // Both cursors start at -1. pageCursor must be set before paging, since reading starts at
        // pageCursor - 1.
        this.pageCursor = -1;
        this.job = e.e.b.c.a.b((u0) null, 1, (Object) null);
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

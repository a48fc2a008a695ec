package app.receive.apps;

import app.sender.data.SenderEntity;

import b.a.u0;

import f.h.b.d_2;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ListScope implements b.a.y {
    public SentAppsFragment activity;
    public WeakReference<SentAppsFragment> contextRef;
    public u0 job;
    public List<SenderEntity> items;

    public ListScope(SentAppsFragment recentAppsFragment, List<SenderEntity> list) {
        d_2.d(recentAppsFragment, "context");
        this.job = e.e.b.c.a.b((u0) null, 1, (Object) null);
        this.items = list;
        // The weak reference is read back at once into activity, which keeps the fragment strongly
        // for this scope's lifetime.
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

package app.audio.share.fragment;

import b.a.u0;

import java.lang.ref.WeakReference;

import f.h.b.d_2;

/**
 * Scope for one page load. pageNumber and itemIndex start at -1, and the fragment is held strongly
 * through activity.
 */
public final class RecLoadNextPageScope implements b.a.y {
    public int pageNumber;
    public int itemIndex;
    public u0 job;
    public WeakReference<AudioListFragment> activityRef;
    public AudioListFragment activity;

    @Override
    public f.f.f_2 c() {
        b.a.f0 dispatchers = b.a.f0.c;
        return b.a.a.m.b.plus(this.job);
    }

    public RecLoadNextPageScope(AudioListFragment context) {
        d_2.d(context, "context");
        this.pageNumber = -1;
        this.itemIndex = -1;
        this.job = e.e.b.c.a.b(null, 1, null);
        this.activityRef = new WeakReference<>(context);
        AudioListFragment fragment = this.activityRef.get();
        d_2.b(fragment);
        this.activity = fragment;
    }
}

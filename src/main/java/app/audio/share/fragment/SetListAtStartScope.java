package app.audio.share.fragment;

import b.a.u0;

import java.lang.ref.WeakReference;
import java.util.List;

import app.sender.data.SenderEntity;

/**
 * Scope for building allAudios from a list of SenderEntity.
 */
public final class SetListAtStartScope implements b.a.y {
    public AudioFragment activity;
    public WeakReference<AudioFragment> contextRef;
    public List<SenderEntity> items;
    public u0 job;

    @Override
    public f.f.f_2 c() {
        b.a.f0 dispatchers = b.a.f0.c;
        return b.a.a.m.b.plus(job);
    }

    public SetListAtStartScope(AudioFragment context, List<SenderEntity> items) {
        f.h.b.d_2.d(context, "context");
        this.job = e.e.b.c.a.b(null, 1, null);

        f.h.b.d_2.d(context, "<set-?>");
        // items is kept as the same list. The worker reads it later, so changes made before it
        // runs are seen.
        this.items = items;
        WeakReference<AudioFragment> ref = new WeakReference<>(context);
        this.contextRef = ref;
        this.activity = ref.get();
        f.h.b.d_2.b(activity);
    }
}

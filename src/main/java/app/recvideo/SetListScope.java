package app.recvideo;

import b.a.u0;

import java.lang.ref.WeakReference;
import java.util.List;

import app.sender.data.SenderEntity;
import f.h.b.d_2;

/**
 * Scope that carries the entities to convert and the fragment that receives them. list may be
 * null, and the coroutine reads it later.
 */
public final class SetListScope implements b.a.y {

    public u0 job;
    public List<SenderEntity> list;
    public WeakReference<RecVideoFragment> contextRef;
    public RecVideoFragment activity;

    public SetListScope(RecVideoFragment context, List<SenderEntity> list) {
        d_2.d(context, "context");
        this.job = e.e.b.c.a.b(null, 1, null);
        d_2.d(context, "<set-?>");
        this.list = list;
        this.contextRef = new WeakReference<>(context);
        RecVideoFragment fragment = this.contextRef.get();
        d_2.b(fragment);
        this.activity = fragment;
    }

    @Override
    public f.f.f_2 getCoroutineContext() {
        b.a.f0 dispatchers = b.a.f0.c;
        return b.a.a.m.b.plus(this.job);
    }
}

package app.sol.video.fragment;

import b.a.u0;

import java.lang.ref.WeakReference;

import app.events.payload.VideosModel;

/**
 * Holds the fragment and payload that the list-loading coroutine reads.
 */
public final class ListCoroutineScope implements b.a.CoroutineScope {
    public VideosFragment activity;
    public u0 job;
    public VideosModel defList;
    public WeakReference<VideosFragment> contextRef;

    public ListCoroutineScope(VideosFragment context, VideosModel defList) {
        f.h.b.Intrinsics.d(context, "context");
        f.h.b.Intrinsics.d(defList, "defList");
        job = e.e.b.c.a.b(null, 1, null);
        this.defList = defList;
        contextRef = new WeakReference<>(context);
        // The weak reference is read back at once and the fragment is kept in a strong field, so
        // this scope keeps it reachable.
        VideosFragment videosFragment = contextRef.get();
        f.h.b.Intrinsics.b(videosFragment);
        activity = videosFragment;
    }

    // Main dispatcher combined with this scope's job.
    @Override
    public f.f.CoroutineContext getCoroutineContext() {
        return b.a.a.m.b.plus(job);
    }
}

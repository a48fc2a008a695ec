package app.video.album;

import b.a.f0;
import b.a.u0;
import b.a.y;

import app.model.bucket.EventBusVideoBuckets;

import java.lang.ref.WeakReference;

/* compiled from: SolVideosAlbumFra.kt */
public final class SetListAtStartCoroutine implements y {
    public u0 job;
    public EventBusVideoBuckets defList;
    public WeakReference<VideosAlbumFragment> activityRef;
    public VideosAlbumFragment activity;

    public SetListAtStartCoroutine(VideosAlbumFragment context, EventBusVideoBuckets defList) {
        f.h.b.d_2.d(context, "context");
        f.h.b.d_2.d(defList, "defList");
        // Each instance gets its own job, so the job that c() adds to the context belongs to this
        // object alone.
        this.job = e.e.b.c.a.b(null, 1, null);
        this.defList = defList;
        activityRef = new WeakReference<>(context);
        // The fragment is read back at once and kept in a strong field, so the weak reference does
        // not stop the fragment from being held.
        VideosAlbumFragment videosAlbumFragment = activityRef.get();
        f.h.b.d_2.b(videosAlbumFragment);
        this.activity = videosAlbumFragment;
    }

    @Override
    public f.f.f_2 c() {
        f0 dispatchers = f0.c;
        // The coroutine context combines b.a.a.m.b with this object's job.
        return b.a.a.m.b.plus(this.job);
    }
}

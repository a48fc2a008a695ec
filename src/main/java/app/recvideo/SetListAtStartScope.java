package app.recvideo;

import b.a.u0;

import java.lang.ref.WeakReference;

public final class SetListAtStartScope implements b.a.y {
    public u0 job;
    public WeakReference<VideoListFragment> weakReference2;
    public VideoListFragment activity;

    /**
     * Requires a non-null fragment. It is kept both weakly and as the strong activity field into
     * which the load coroutine writes videos.
     */
    public SetListAtStartScope(VideoListFragment context) {
        f.h.b.d_2.d(context, "context");
        this.job = e.e.b.c.a.b(null, 1, null);
        f.h.b.d_2.d(context, "<set-?>");
        weakReference2 = new WeakReference<>(context);
        VideoListFragment videoListFragment = weakReference2.get();
        f.h.b.d_2.b(videoListFragment);
        activity = videoListFragment;
    }

    @Override
    public f.f.f_2 c() {
        b.a.f0 dispatchers = b.a.f0.c;
        return b.a.a.m.b.plus(this.job);
    }
}

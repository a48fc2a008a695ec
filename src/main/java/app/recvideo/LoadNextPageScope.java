package app.recvideo;

import b.a.u0;

import java.lang.ref.WeakReference;

public final class LoadNextPageScope implements b.a.y {
    public int currentPage;
    public int startIndex;
    public u0 job;
    public WeakReference<VideoListFragment> weakReference2;
    public VideoListFragment activity;

    public LoadNextPageScope(VideoListFragment context) {
        f.h.b.d_2.d(context, "context");
        // Both start at -1 until a caller assigns them. The page coroutine begins reading videos
        // at startIndex - 1.
        this.currentPage = -1;
        this.startIndex = -1;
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

package app.recvideo;

import b.a.u0;

import java.lang.ref.WeakReference;

public final class DeleteSelectedHelper implements b.a.y {
    public u0 job;

    public WeakReference<VideoListFragment> weakReference2;
    public VideoListFragment activity;

    /**
     * The fragment is read back from the weak reference right after it is stored. It is then kept
     * strongly in activity for the coroutines.
     */
    public DeleteSelectedHelper(VideoListFragment context) {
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

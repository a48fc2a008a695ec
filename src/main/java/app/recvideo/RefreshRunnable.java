package app.recvideo;

import f.h.b.d_2;

/**
 * Reloads the owning list by starting a fresh set-list pass. The launched handle is stored in
 * scope.job.
 */
public final class RefreshRunnable implements Runnable {

    public final VideoListFragment owner;

    public RefreshRunnable(VideoListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void run() {
        VideoListFragment fragment = this.owner;
        int noPosition = VideoListFragment.NO_POSITION;
        d_2.d(fragment, "this$0");
        SetListAtStartScope scope = new SetListAtStartScope(fragment);
        scope.job = e.e.b.c.a.V(scope, null, 0, new SetListCoroutine2(scope, null), 3, null);
    }
}

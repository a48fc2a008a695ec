/*
 * Reloads a VideoListFragment's list when run by launching SetListCoroutine2 in a new
 * SetListAtStartScope and keeping the returned job on that scope. Each run creates its own scope.
 */
package app.recvideo;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class RefreshRunnable implements Runnable {

    public final VideoListFragment owner;

    public RefreshRunnable(VideoListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void run() {
        VideoListFragment fragment = this.owner;
        int noPosition = VideoListFragment.NO_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SetListAtStartScope scope = new SetListAtStartScope(fragment);
        scope.job = new SetListCoroutine2(scope, null).launch();
    }
}

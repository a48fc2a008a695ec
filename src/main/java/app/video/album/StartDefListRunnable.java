/*
 * Starts the initial list load. It reads the fragment's bucketModel, wraps it with the fragment in
 * a SetListAtStartCoroutine, and launches a DefListCoroutine for that task, keeping the returned
 * job on the task.
 */
package app.video.album;

import app.events.payload.SolDefList;
import kotlin.jvm.internal.Intrinsics;

public final class StartDefListRunnable implements Runnable {
    public final VideosAlbumFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        VideosAlbumFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SolDefList defList = fragment.bucketModel;
        // bucketModel must be assigned before this runs; otherwise an
        // UninitializedPropertyAccessException is thrown and nothing is launched.
        if (defList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defList");
            throw null;
        }
        SetListAtStartCoroutine defListTask = new SetListAtStartCoroutine(fragment, defList);
        defListTask.job = new DefListCoroutine(defListTask, null).launch();
    }

    public StartDefListRunnable(VideosAlbumFragment videosAlbumFragment) {
        this.fragment = videosAlbumFragment;
    }
}

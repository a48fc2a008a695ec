package app.video.album;

import app.model.list.SolDefList;
import common.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Starts a DefListTask over the fragment's defList and keeps its job on the task so it can be
 * cancelled later.
 */
public final class StartDefListRunnable implements Runnable {
    public final VideosAlbumFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        VideosAlbumFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // An uninitialized defList throws here, before any task is created.
        SolDefList defList = fragment.defList;
        if (defList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defList");
            throw null;
        }
        DefListTask defListTask = new DefListTask(fragment, defList);
        defListTask.job = AppUtils.launch(defListTask, null, 0, new DefListCoroutine(defListTask, null), 3, null);
    }

    public StartDefListRunnable(VideosAlbumFragment videosAlbumFragment) {
        this.fragment = videosAlbumFragment;
    }
}

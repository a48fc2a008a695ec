package app.sol.video.fragment;

import app.sharing.files.transfer.core.models.buckets.VideosModel;

/**
 * Starts the coroutine that fills the video list from the fragment's videosModel, and fails when
 * that model is not set.
 */
public final class LoadDefListRunnable implements Runnable {
   public final VideosFragment fragment;

   @Override
   public final void run() {
      VideosFragment fragment = this.fragment;
      boolean firstLoad = VideosFragment.firstLoad;
      f.h.b.d_2.d(fragment, "this$0");
      VideosModel defList = fragment.videosModel;
      if (defList == null) {
         f.h.b.d_2.h("defList");
         throw null;
      } else {
         LoadDefCoroutine coroutine = new LoadDefCoroutine(fragment, defList);
         coroutine.job = e.e.b.c.a.V(coroutine, null, 0, new SetListAtStartCoroutine(coroutine, null), 3, null);
      }
   }

   public LoadDefListRunnable(VideosFragment fragment) {
      this.fragment = fragment;
   }
}

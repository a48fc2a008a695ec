/*
 * Starts the default video list load for a VideosFragment. On run it reads the fragment's
 * videosModel, wraps it in a new ListCoroutineScope and launches SetListAtStartCoroutine, storing
 * the job on that scope. It throws if videosModel has not been set.
 */
package app.sol.video.fragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.events.payload.VideosModel;

public final class LoadDefListRunnable implements Runnable {
   public final VideosFragment fragment;

   @Override
   public final void run() {
      VideosFragment fragment = this.fragment;
      boolean firstLoad = VideosFragment.firstLoad;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      VideosModel defList = fragment.videosModel;
      if (defList == null) {
         Intrinsics.throwUninitializedPropertyAccessException("defList");
         throw null;
      } else {
         ListCoroutineScope coroutine = new ListCoroutineScope(fragment, defList);
         coroutine.job = new SetListAtStartCoroutine(coroutine, null).launch();
      }
   }

   public LoadDefListRunnable(VideosFragment fragment) {
      this.fragment = fragment;
   }
}

/*
 * Runs an UpdateSingleItemTask for the given VideosFragment synchronously, on whichever thread
 * executes this runnable.
 */
package app.sol.video.fragment;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshRunnable implements Runnable {
   public final VideosFragment fragment;

   @Override
   public final void run() {
      VideosFragment fragment = this.fragment;
      boolean firstLoad = VideosFragment.firstLoad;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      UpdateSingleItemTask refresh = new UpdateSingleItemTask(fragment);
      refresh.run();
   }

   public RefreshRunnable(VideosFragment fragment) {
      this.fragment = fragment;
   }
}

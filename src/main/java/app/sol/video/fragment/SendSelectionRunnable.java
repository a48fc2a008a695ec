/*
 * Holds a VideosFragment and a list of videos to send. On run it checks that both are non-null and
 * then runs SubmitSelectedTask with them synchronously on the current thread.
 */
package app.sol.video.fragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SendSelectionRunnable implements Runnable {
   public final VideosFragment fragment;
   /**
    * A raw ArrayList, passed unchanged to SubmitSelectedTask.
    */
   public final ArrayList selectListToSend;

   @Override
   public final void run() {
      VideosFragment fragment = this.fragment;
      ArrayList selectListToSend = this.selectListToSend;
      boolean firstLoad = VideosFragment.firstLoad;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(selectListToSend, "$selectListToSend");
      SubmitSelectedTask sender = new SubmitSelectedTask(fragment, selectListToSend);
      sender.run();
   }

   public SendSelectionRunnable(VideosFragment fragment, ArrayList selectListToSend) {
      this.fragment = fragment;
      this.selectListToSend = selectListToSend;
   }
}

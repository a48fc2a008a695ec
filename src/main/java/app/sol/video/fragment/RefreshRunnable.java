package app.sol.video.fragment;

/**
 * Delegates to RefreshVideosRunnable, running it straight away on the current thread.
 */
public final class RefreshRunnable implements Runnable {
   public final VideosFragment fragment;

   @Override
   public final void run() {
      VideosFragment fragment = this.fragment;
      boolean firstLoad = VideosFragment.firstLoad;
      f.h.b.d_2.d(fragment, "this$0");
      RefreshVideosRunnable refresh = new RefreshVideosRunnable(fragment);
      refresh.run();
   }

   public RefreshRunnable(VideosFragment fragment) {
      this.fragment = fragment;
   }
}

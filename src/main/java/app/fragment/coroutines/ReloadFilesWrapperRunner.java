package app.fragment.coroutines;

/**
 * Runs ReloadFilesRunner inline on the calling thread; it only forwards the fragment.
 */
public final class ReloadFilesWrapperRunner implements Runnable {
    public final AppsFragment fragment;

    public ReloadFilesWrapperRunner(AppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        AppsFragment fragment = this.fragment;
        boolean firstLoad = AppsFragment.firstLoad;
        f.h.b.d_2.d(fragment, "this$0");
        (new ReloadFilesRunner(fragment)).run();
    }
}

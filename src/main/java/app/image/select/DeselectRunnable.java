package app.image.select;

/**
 * Runs LoadStateRetryTask inline on this thread rather than posting it.
 */
public final class DeselectRunnable implements Runnable {
    public final ImageSelectFragment2 fragment;

    public DeselectRunnable(ImageSelectFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ImageSelectFragment2 fragment = this.fragment;
        boolean firstLoad = ImageSelectFragment2.firstLoad;
        f.h.b.d_2.d(fragment, "this$0");
        new LoadStateRetryTask(fragment).run();
    }
}

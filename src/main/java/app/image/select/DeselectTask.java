package app.image.select;

public final class DeselectTask implements Runnable {
    public final ImageSelectFragment2 fragment;

    public DeselectTask(ImageSelectFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ImageSelectFragment2 fragment = this.fragment;
        boolean firstLoad = ImageSelectFragment2.firstLoad;
        f.h.b.d_2.d(fragment, "this$0");
        // Runs LoadStateTask inline on this thread rather than posting it.
        new LoadStateTask(fragment).run();
    }
}

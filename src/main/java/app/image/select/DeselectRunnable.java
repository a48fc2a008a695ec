/*
 * Runs a new LoadStateRetryTask for the fragment right away on the calling thread, so the
 * view-model update happens inside this run() rather than being posted.
 */
package app.image.select;

import kotlin.jvm.internal.Intrinsics;

public final class DeselectRunnable implements Runnable {
    public final ImageSelectFragment2 fragment;

    public DeselectRunnable(ImageSelectFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ImageSelectFragment2 fragment = this.fragment;
        boolean firstLoad = ImageSelectFragment2.firstLoad;
        // Throws NullPointerException if built with a null fragment, before any work starts.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        new LoadStateRetryTask(fragment).run();
    }
}

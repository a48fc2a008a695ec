/*
 * Runs a new LoadStateTask for the fragment right away on the calling thread; run() returns only
 * after the view-model update has finished.
 */
package app.image.select;

import kotlin.jvm.internal.Intrinsics;

public final class DeselectTask implements Runnable {
    public final ImageSelectFragment2 fragment;

    public DeselectTask(ImageSelectFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ImageSelectFragment2 fragment = this.fragment;
        boolean firstLoad = ImageSelectFragment2.firstLoad;
        // Throws if the fragment is null, before any work starts.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        new LoadStateTask(fragment).run();
    }
}

/*
 * Passes an ImageSelectFragment2 to a new ResetLoadStateTask and runs it at once on the calling
 * thread.
 */
package app.image.select;

import kotlin.jvm.internal.Intrinsics;


public final  class ItemDeselectRunnable implements Runnable {
    public final ImageSelectFragment2 fragment;

    @Override
    public final void run() {
        ImageSelectFragment2 fragment= this.fragment;
        boolean n = ImageSelectFragment2.firstLoad;
        // This throws if the fragment given to the constructor was null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        new ResetLoadStateTask(fragment).run();

    }

    public ItemDeselectRunnable(ImageSelectFragment2 fragment) {
        this.fragment= fragment;
    }


}

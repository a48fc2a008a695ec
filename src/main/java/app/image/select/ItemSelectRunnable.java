/*
 * Hands a list of items to send to a new SendSelectionTask and runs it right away on the calling
 * thread, passing the fragment along.
 */
package app.image.select;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ItemSelectRunnable implements Runnable {
    public final ImageSelectFragment2 fragment;
    /**
     * List captured when this runnable is built. Changes made to it before run() are seen by the
     * task, since the same reference is passed on.
     */
    public final ArrayList selectListToSend;

    public ItemSelectRunnable(ImageSelectFragment2 fragment, ArrayList selectListToSend) {
        this.fragment = fragment;
        this.selectListToSend = selectListToSend;
    }

    @Override
    public final void run() {
        ImageSelectFragment2 fragment = this.fragment;
        ArrayList selectListToSend = this.selectListToSend;
        boolean firstLoad = ImageSelectFragment2.firstLoad;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Both the fragment and the list must be non-null, or run() throws before the task is
        // created.
        Intrinsics.checkNotNullParameter(selectListToSend, "$selectListToSend");
        new SendSelectionTask(fragment, selectListToSend).run();
    }
}

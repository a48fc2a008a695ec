/*
 * Delegates to PushDefListRunnable on the calling thread, which pushes the loader's selectedItems
 * into the owning fragment's view model.
 */
package app.nestedfiles.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ListRefreshRunnable implements Runnable {

    public final ClipDataLoader owner;

    public ListRefreshRunnable(ClipDataLoader owner){this.owner=owner;}

    @Override
    public final void run() {
        final ClipDataLoader this$0=this.owner;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        new PushDefListRunnable(this$0).run();
    }
}

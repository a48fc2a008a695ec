/*
 * Forwards to ListLoadRunnable on the calling thread, which removes the fragment's unselectedFiles
 * from the view model's selection.
 */
package app.nestedfiles.ui;

import kotlin.jvm.internal.Intrinsics;

public final class DefListLoadRunnable implements Runnable {

    public final SelectAllController owner;

    public DefListLoadRunnable(SelectAllController owner){this.owner=owner;}

    @Override
    public final void run() {
        final SelectAllController this$0=this.owner;


        Intrinsics.checkNotNullParameter(this$0, "this$0");
        new ListLoadRunnable(this$0).run();
    }
}

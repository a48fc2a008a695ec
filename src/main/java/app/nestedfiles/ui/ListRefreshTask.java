/*
 * Runs CheckedListRunnable synchronously for the same controller, which adds the controller's
 * selectedFiles to the view model only when that list is non-empty.
 */
package app.nestedfiles.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ListRefreshTask implements Runnable {

    public final SelectAllController owner;

    public ListRefreshTask(SelectAllController owner){this.owner=owner;}

    @Override
    public final void run() {

        final SelectAllController this$0=this.owner;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        new CheckedListRunnable(this$0).run();
    }
}

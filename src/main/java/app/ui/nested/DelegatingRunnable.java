/*
 * Runnable that, on each run, builds a new OwnerNotifyRunnable for the same SelectAllData owner
 * and runs it at once on the calling thread.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingRunnable implements Runnable {
    public final SelectAllData owner;

    @Override
    public final void run() {
        SelectAllData selectAllData = this.owner;
        Intrinsics.checkNotNullParameter(selectAllData, "this$0");
        new OwnerNotifyRunnable(selectAllData).run();
    }

    public DelegatingRunnable(SelectAllData selectAllData) {
        this.owner = selectAllData;
    }
}

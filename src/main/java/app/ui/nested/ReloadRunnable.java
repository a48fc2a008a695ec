/*
 * Wraps OwnerRefreshRunnable for a SelectAllData so it can be posted to a Handler; running it runs
 * the wrapped step at once.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadRunnable implements Runnable {
    public final SelectAllData fragment;

    @Override
    public final void run() {
        SelectAllData selectAllData = this.fragment;
        Intrinsics.checkNotNullParameter(selectAllData, "this$0");
        new OwnerRefreshRunnable(selectAllData).run();
    }

    public ReloadRunnable(SelectAllData selectAllData) {
        this.fragment = selectAllData;
    }
}

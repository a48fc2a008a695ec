package app.ui.nested;

/**
 * Runs an OwnerNotifyRunnable for the same owner synchronously on the calling thread.
 */
public final class DelegatingRunnable implements Runnable {
    public final SelectAllData owner;

    @Override
    public final void run() {
        SelectAllData selectAllData = this.owner;
        f.h.b.d_2.d(selectAllData, "this$0");
        new OwnerNotifyRunnable(selectAllData).run();
    }

    public DelegatingRunnable(SelectAllData selectAllData) {
        this.owner = selectAllData;
    }
}

package app.nestedfiles.ui;

/**
 * Runs CheckedListRunnable inline, which publishes the controller's selected files only when there
 * are any.
 */
public final class ListRefreshTask implements Runnable {

    public final SelectAllController owner;

    public ListRefreshTask(SelectAllController owner){this.owner=owner;}

    @Override
    public final void run() {

        final SelectAllController this$0=this.owner;

        f.h.b.d_2.d(this$0, "this$0");
        new CheckedListRunnable(this$0).run();
    }
}

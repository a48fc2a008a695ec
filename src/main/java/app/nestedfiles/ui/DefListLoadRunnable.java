package app.nestedfiles.ui;

/**
 * Runs ListLoadRunnable inline for the same controller, which may publish the unselected list.
 */
public final class DefListLoadRunnable implements Runnable {

    public final SelectAllController owner;

    public DefListLoadRunnable(SelectAllController owner){this.owner=owner;}

    @Override
    public final void run() {
        final SelectAllController this$0=this.owner;


        f.h.b.d_2.d(this$0, "this$0");
        new ListLoadRunnable(this$0).run();
    }
}

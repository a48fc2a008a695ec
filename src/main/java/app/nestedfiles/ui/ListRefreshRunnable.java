package app.nestedfiles.ui;

/**
 * Runs PushDefListRunnable inline on the current thread for the same loader.
 */
public final class ListRefreshRunnable implements Runnable {

    public final ClipDataLoader owner;

    public ListRefreshRunnable(ClipDataLoader owner){this.owner=owner;}

    @Override
    public final void run() {
        final ClipDataLoader this$0=this.owner;

        f.h.b.d_2.d(this$0, "this$0");
        new PushDefListRunnable(this$0).run();
    }
}

/*
 * Runnable that runs a ListRefreshTask2 for the same fragment inline, pushing the selection lists
 * to the view model.
 */
package app.audio.fragment;

public final class RefreshTaskRunner implements Runnable {
    public final AudioSelectFragment fragment;

    void runRefresh() {
        new ListRefreshTask2(this.fragment).run();
    }

    public RefreshTaskRunner(AudioSelectFragment audioSelectFragment) {
        this.fragment = audioSelectFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        runRefresh();
    }
}

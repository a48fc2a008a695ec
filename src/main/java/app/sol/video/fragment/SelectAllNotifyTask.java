/*
 * Runs a NotifyViewModelRunnable for the fragment synchronously, on whatever thread runs this
 * task.
 */
package app.sol.video.fragment;

// Forwards to NotifyViewModelRunnable.
public final class SelectAllNotifyTask implements Runnable {
    public final VideosFragment host;
    public SelectAllNotifyTask(VideosFragment host) { this.host = host; }
    @Override
    public final void run() { new NotifyViewModelRunnable(host).run(); }
}

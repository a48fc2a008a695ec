/*
 * Runs UpdateSingleItemTask in place, which sets the selected videos in the view model and then
 * removes the unselected ones.
 */
package app.sol.video.fragment;

// Forwards to UpdateSingleItemTask.
public final class UnselectTask implements Runnable {
    public final VideosFragment host;
    public UnselectTask(VideosFragment host) { this.host = host; }

    @Override
    public final void run() { new UpdateSingleItemTask(host).run(); }
}

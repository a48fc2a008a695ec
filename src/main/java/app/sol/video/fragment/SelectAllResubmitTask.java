/*
 * Runs ReselectSubmitTask in place, which sets the fragment's selected videos in the view model
 * and then adds the given list as selected items.
 */
package app.sol.video.fragment;

import java.util.ArrayList;

// Forwards to ReselectSubmitTask with the given list.
public final class SelectAllResubmitTask implements Runnable {
    public final VideosFragment host;
    public final ArrayList selectList;
    public SelectAllResubmitTask(VideosFragment host, ArrayList selectList) {
        this.host = host;
        this.selectList = selectList;
    }
    @Override
    public final void run() {
        new ReselectSubmitTask(host, selectList).run();
    }
}

/*
 * Runs ClearAndSubmitTask in place, so the view model first gets the fragment's selected videos
 * and then has the given list added as selected items.
 */
package app.sol.video.fragment;

import java.util.ArrayList;

// Forwards to ClearAndSubmitTask with the given list.
public final class SelectTask implements Runnable {
    public final VideosFragment host;
    public final ArrayList selectList;
    public SelectTask(VideosFragment host, ArrayList selectList) {
        this.host = host;
        this.selectList = selectList;
    }
    @Override
    public final void run() {
        new ClearAndSubmitTask(host, selectList).run();
    }
}

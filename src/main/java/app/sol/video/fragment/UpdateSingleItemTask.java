package app.sol.video.fragment;

import android.util.Log;

// Pushes the selected videos and then the unselected ones to the view model.
public final class UpdateSingleItemTask implements Runnable {
    public final VideosFragment host;
    public UpdateSingleItemTask(VideosFragment host) { this.host = host; }

    @Override
    public final void run() {
        // The selected list goes out first, then the unselected list; the log records only the
        // unselected count.
        host.viewModel.setSelectedVideos(host.selectedVideos);
        Log.i("doneThisNew", "singleItemClicked: size == " + host.unselectedVideos.size() + " ");
        host.viewModel.removeSelectedItems(new java.util.ArrayList<>(host.unselectedVideos));
    }
}

package app.sol.video.fragment;

import java.util.ArrayList;

// Pushes the selected videos and the given list to the view model.
public final class ClearAndSubmitTask implements Runnable {
    public final VideosFragment host;
    public final ArrayList selectList;
    public ClearAndSubmitTask(VideosFragment host, ArrayList selectList) {
        this.host = host;
        this.selectList = selectList;
    }
    @Override
    public final void run() {
        // Pushes selectedVideos before the list captured at construction, with the same calls in
        // the same order as SubmitSelectedTask.
        host.viewModel.setSelectedVideos(host.selectedVideos);
        host.viewModel.addSelectedItems(selectList);
    }
}

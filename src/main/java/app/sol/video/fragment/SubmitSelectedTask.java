package app.sol.video.fragment;

import java.util.ArrayList;

// Pushes the selected videos and the given list to the view model.
public final class SubmitSelectedTask implements Runnable {
    public final VideosFragment host;
    public final ArrayList selectList;
    public SubmitSelectedTask(VideosFragment host, ArrayList selectList) {
        this.host = host;
        this.selectList = selectList;
    }
    @Override
    public final void run() {
        // The shared selectedVideos goes out first, then the list captured at construction, which
        // can differ from it.
        host.viewModel.setSelectedVideos(host.selectedVideos);
        host.viewModel.addSelectedItems(selectList);
    }
}

package app.sol.video.fragment;

import java.util.ArrayList;

// Pushes the selected videos and the given list to the view model.
public final class ReselectSubmitTask implements Runnable {
    public final VideosFragment host;
    public final ArrayList selectList;
    public ReselectSubmitTask(VideosFragment host, ArrayList selectList) {
        this.host = host;
        this.selectList = selectList;
    }
    @Override
    public final void run() {
        // Pushes selectedVideos before the list captured at construction; the order matches
        // SubmitSelectedTask.
        host.viewModel.setSelectedVideos(host.selectedVideos);
        host.viewModel.addSelectedItems(selectList);
    }
}

/*
 * Watches the fragment's video list as it scrolls and starts loading the next page once the user
 * reaches the end of what is shown. It reads the fragment's isLoading flag, videoList and
 * allVideoList, builds a PagerScope around the fragment and launches LoadNextPageCoroutine2 in it.
 */
package app.sol.video.fragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final VideosFragment host;

    public LoadMoreScrollListener(VideosFragment host) {
        this.host = host;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Scroll state changes are ignored; only the null check runs.
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Loads only when no load is running, when more videos exist than are shown, and when findLastCompletelyVisibleItemPosition()
        // equals the last index of videoList.
        if (!host.isLoading && host.videoList.size() < host.allVideoList.size()
                && (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == host.videoList.size() - 1)) {
            PagerScope scope = new PagerScope(host);
            scope.job = new LoadNextPageCoroutine2(scope, null).launch();
            // Set right after launching so later scroll events skip loading until the flag is
            // cleared elsewhere; e.g. with 20 of 50 shown and position 19 fully visible, exactly
            // one load starts.
            host.isLoading = true;
        }
    }
}

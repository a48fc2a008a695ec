/*
 * Starts loading the next page when the user scrolls to the last loaded row of a
 * VideoListFragment's list. On each scroll event it checks the fragment's flag and list sizes.
 * When they allow it, it builds a LoadNextPageScope and launches LoadNextPageCoroutine3 on it.
 */
package app.recvideo;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class RecVideoScrollListener extends RecyclerView.OnScrollListener {
    public final VideoListFragment videoFragment;

    public RecVideoScrollListener(VideoListFragment videoFragment) {
        this.videoFragment = videoFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // A null layout manager skips loading through the null check below.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // A page loads only when isSelectionMode is false, more videos exist than sourceVideos
        // holds, and findLastCompletelyVisibleItemPosition() equals the last index of sourceVideos.
        if (!this.videoFragment.isSelectionMode && this.videoFragment.sourceVideos.size() < this.videoFragment.videos.size() && linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == this.videoFragment.sourceVideos.size() - 1) {
            // Example: with sourceVideos holding 20 items and videos 50, a load starts once row 19
            // is fully visible.
            Objects.requireNonNull(this.videoFragment);
            LoadNextPageScope loadNextPageScope = new LoadNextPageScope(this.videoFragment);
            loadNextPageScope.job = new LoadNextPageCoroutine3(loadNextPageScope, null).launch();
            // Setting the flag right after launching makes later scroll events fail the first
            // test, so repeated scrolling does not start a second load while it stays true.
            this.videoFragment.isSelectionMode = true;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }
}

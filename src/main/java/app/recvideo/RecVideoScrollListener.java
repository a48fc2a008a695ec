package app.recvideo;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class RecVideoScrollListener extends RecyclerView.q {
    public final VideoListFragment videoFragment;

    public RecVideoScrollListener(VideoListFragment videoFragment) {
        this.videoFragment = videoFragment;
    }

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // A page loads only when isSelectionMode is false, more videos exist than sourceVideos
        // holds, and l1() equals the last index of sourceVideos.
        if (!this.videoFragment.isSelectionMode && this.videoFragment.sourceVideos.size() < this.videoFragment.videos.size() && linearLayoutManager != null && linearLayoutManager.l1() == this.videoFragment.sourceVideos.size() - 1) {
            Objects.requireNonNull(this.videoFragment);
            LoadNextPageScope loadNextPageScope = new LoadNextPageScope(this.videoFragment);
            loadNextPageScope.job = BuildersKt.launch(loadNextPageScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNextPageCoroutine3(loadNextPageScope, null));
            // Set right after launch, so this listener starts no further page loads until
            // isSelectionMode is reset.
            this.videoFragment.isSelectionMode = true;
        }
    }

    @Override
    public void a(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }
}

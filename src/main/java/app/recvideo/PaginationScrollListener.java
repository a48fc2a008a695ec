/*
 * Starts loading the next page of a RecVideoFragment's videos when the user scrolls to the last
 * shown item while more videos remain.
 */
package app.recvideo;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


public final class PaginationScrollListener extends RecyclerView.OnScrollListener {

    public final RecVideoFragment owner;

    public PaginationScrollListener(RecVideoFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        RecVideoFragment fragment = this.owner;
        // The fragment's allSelected flag acts as the guard: once a load starts it is set to true,
        // and no further load starts here while it stays true.
        if (!fragment.allSelected && fragment.videoItems.size() < this.owner.allVideos.size()) {
            // Load the next page once the last shown item is reached
            if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == this.owner.videoItems.size() - 1) {
                fragment = this.owner;
                LoadMoreScope scope = new LoadMoreScope(fragment);
                scope.job = new LoadNextPageCoroutine(scope, null).launch();
                fragment = this.owner;
                // Set after the launch, so later scroll callbacks skip the load.
                fragment.allSelected = true;
            }

        }
    }
}

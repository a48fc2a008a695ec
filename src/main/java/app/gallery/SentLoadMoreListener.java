/*
 * Scroll listener that starts loading the next page of a RecentImagesFragment when its last
 * dateItems entry becomes fully visible. It acts only while selectMode is false and dateItems is
 * shorter than allImages. It then launches LoadNextPage in a new LoadNextPageScope and sets
 * selectMode, which blocks further loads until the flag is cleared.
 */
package app.gallery;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class SentLoadMoreListener extends RecyclerView.OnScrollListener {
    public final RecentImagesFragment fragment;

    public SentLoadMoreListener(RecentImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only checks the argument; scroll state changes start nothing.
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // A layout manager that is not a LinearLayoutManager throws here; a null one passes and is
        // skipped below.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // selectMode also acts as the busy flag for loading here, so it being true from any cause
        // stops paging.
        if (!this.fragment.selectMode && this.fragment.dateItems.size() < this.fragment.allImages.size()) {
            if (linearLayoutManager != null) {
                // Fires when findLastCompletelyVisibleItemPosition() equals the last dateItems index; for example, 30 items gives
                // position 29.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == this.fragment.dateItems.size() - 1) {
                    RecentImagesFragment this$0 = this.fragment;
                    Objects.requireNonNull(this$0);
                    LoadNextPageScope loadNextPageScope = new LoadNextPageScope(this$0);
                    loadNextPageScope.job = new LoadNextPage(loadNextPageScope, null).launch();
                    // Set after launch so later scroll events see the load as started.
                    this.fragment.selectMode = true;
                }
            }
        }
    }
}

/*
 * Scroll listener that starts a page load when the last item of imageList becomes fully visible.
 * The fragment's isBusy flag keeps a second load from starting while one runs.
 */
package app.image.select;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final ImageSelectFragment2 fragment;

    public LoadMoreScrollListener(ImageSelectFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // The cast throws ClassCastException unless the RecyclerView uses a LinearLayoutManager or
        // a subclass such as GridLayoutManager. A missing layout manager gives null and skips
        // loading.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Loads more only when no load is running, unloaded items remain, and findLastCompletelyVisibleItemPosition() equals the last
        // index of imageList.
        if (!this.fragment.isBusy && this.fragment.imageList.size() < this.fragment.allImageList.size() && layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == this.fragment.imageList.size() - 1) {
            ImageSelectFragment2 target = this.fragment;
            Objects.requireNonNull(target);
            LoadMoreTask loadMoreTask = new LoadMoreTask(target);
            // The launched job replaces the task's initial Job, so the task's coroutine scope is
            // tied to this load.
            loadMoreTask.job = new LoadNextPageCoroutine(loadMoreTask, null).launch();
            // Set right after launch so later scroll callbacks skip loading. This listener never
            // clears the flag.
            this.fragment.isBusy = true;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // No action on scroll-state changes; only the non-null check runs.
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }
}

/*
 * Scroll listener that starts loading the next page of a RecImagesFragment when the last shown
 * item becomes fully visible. It acts only while isRefreshing is false and shownImages is shorter
 * than allImages. It then launches LoadNextPageCoroutine2 in a new PagingScope and sets
 * isRefreshing, so further scroll events do nothing until that flag is cleared.
 */
package app.gallery;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ReceivedLoadMoreListener extends RecyclerView.OnScrollListener {
    public final RecImagesFragment fragment;

    public ReceivedLoadMoreListener(RecImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only checks the argument; scroll state changes do not trigger loading.
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Any layout manager other than LinearLayoutManager throws here; a null manager passes the
        // cast and is skipped below.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Once shownImages has as many items as allImages, scrolling never starts another load.
        if (!this.fragment.isRefreshing && this.fragment.shownImages.size() < this.fragment.allImages.size()) {
            if (linearLayoutManager != null) {
                // Fires when findLastCompletelyVisibleItemPosition() equals the last shown index; for example, 20 shown images means
                // position 19.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == this.fragment.shownImages.size() - 1) {
                    RecImagesFragment this$0 = this.fragment;
                    Objects.requireNonNull(this$0);
                    PagingScope pagingScope = new PagingScope(this$0);
                    pagingScope.job = new LoadNextPageCoroutine2(pagingScope, null).launch();
                    // Set after launch, so the next onScrolled call sees the load as running.
                    this.fragment.isRefreshing = true;
                }
            }
        }
    }
}

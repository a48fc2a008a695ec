/*
 * A scroll listener that starts loading more items when the last shown one comes fully into view.
 * It compares the sizes of the fragment's pendingFiles and categoryFiles and launches
 * LoadNextPageCoroutine2 in a new LoadPageScope. The fragment's selectionPending flag stops
 * further launches while it is set.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.Job;

import java.util.Objects;

public final class PagingScrollListener extends RecyclerView.OnScrollListener {

    public final NestedFilesFragment owner;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // The cast assumes a LinearLayoutManager; any other manager type throws ClassCastException
        // here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (!this.owner.selectionPending) {
            if (this.owner.pendingFiles.size() < this.owner.categoryFiles.size()) {
                // For example, with 100 categoryFiles and 20 pendingFiles, loading starts once
                // position 19 is fully visible. With pendingFiles empty the target is -1, which
                // equals RecyclerView.NO_POSITION when nothing is fully visible.
                if (layoutManager != null
                        && layoutManager.findLastCompletelyVisibleItemPosition() == this.owner.pendingFiles.size() - 1) {
                    NestedFilesFragment fragment = this.owner;
                    Objects.requireNonNull(fragment);
                    LoadPageScope coroutineScope = new LoadPageScope(fragment);
                    coroutineScope.job = new LoadNextPageCoroutine2(coroutineScope, null).launch();
                    // The flag is set after launching, so later scroll events skip loading until
                    // it is cleared.
                    this.owner.selectionPending = true;
                }
            }
        }
    }

    public PagingScrollListener(NestedFilesFragment owner) {
        this.owner = owner;
    }
}

/*
 * Triggers paging for the sent list: when the last loaded item is fully visible, the full list
 * holds more entries and the allSelected flag is clear, it launches LoadNextPageCoroutine in a new
 * PagingScope and sets the flag so no second load starts until it is cleared.
 */
package app.receive.apps;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SentScrollListener extends RecyclerView.OnScrollListener {
    public final SentAppsFragment fragment;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // A null layout manager passes the cast and is rejected by the check below.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (!this.fragment.allSelected && this.fragment.sentApps.size() < this.fragment.allApps.size()) {
            // Load the next page once the last loaded item is on screen
            if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == this.fragment.sentApps.size() - 1) {
                SentAppsFragment fragment = this.fragment;
                PagingScope pagingScope = new PagingScope(fragment);
                LoadNextPageCoroutine routine = new LoadNextPageCoroutine(pagingScope);
                // The launched job is stored on its scope.
                pagingScope.job = routine.launch();
                this.fragment.allSelected = true;
            }
        }
    }

    public SentScrollListener(SentAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }
}

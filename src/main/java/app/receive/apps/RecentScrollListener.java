/*
 * Triggers paging for the received list: when the last loaded item is fully visible, more entries
 * remain and the selectionActive flag is clear, it launches LoadNextPageTask in a new
 * RecentLoadMoreScope and sets the flag, which blocks further launches until it is cleared.
 */
package app.receive.apps;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RecentScrollListener extends RecyclerView.OnScrollListener {
    public final ReceiveAppsFragment fragment;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // getLayoutManager may return null, which the cast lets through and the check below
        // rejects.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (!this.fragment.selectionActive && this.fragment.receivedApps.size() < this.fragment.allApps.size()) {
            // Load the next page once the last loaded item is on screen
            if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == this.fragment.receivedApps.size() - 1) {
                ReceiveAppsFragment fragment = this.fragment;
                RecentLoadMoreScope recentLoadMoreScope = new RecentLoadMoreScope(fragment);
                LoadNextPageTask launcher = new LoadNextPageTask(recentLoadMoreScope);
                recentLoadMoreScope.job = launcher.launch();
                this.fragment.selectionActive = true;
            }
        }
    }

    public RecentScrollListener(ReceiveAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }
}

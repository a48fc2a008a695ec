/*
 * Starts loading the next page when the user scrolls to the end of AppsFragment's shown list. Each
 * scroll event checks that the flag is clear, that appsList is shorter than allApps, and that the
 * last fully visible row is appsList's final row. It then launches the load in a new PageScope and
 * sets the flag.
 */
package app.fragment.coroutines;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final AppsFragment activity;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        AppsFragment fragment = this.activity;
        // Load the next page once the last shown item is reached
        if (!fragment.flag && fragment.appsList.size() < this.activity.allApps.size() && layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == this.activity.appsList.size() - 1) {
            // Reached when, for example, appsList shows 20 of allApps' 50 entries and the row at
            // index 19 is fully visible.
            AppsFragment fragment2 = this.activity;
            Objects.requireNonNull(fragment2);
            PageScope pageScope = new PageScope(fragment2);
            pageScope.job = LoadNextPageTaskKt.launchNextPage(pageScope);
            // While set, later scroll events launch nothing.
            this.activity.flag = true;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }

    public EndlessScrollListener(AppsFragment activity) {
        this.activity = activity;
    }
}

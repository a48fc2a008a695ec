/*
 * Starts loading the next page of audio items when the user scrolls to the last item of the
 * filtered list and more items remain in allAudios. Each trigger creates a new PagingScope,
 * launches LoadNextPageCoroutine in it and sets isLoadClean. The check on that flag stops further
 * scroll events from launching another load while it is true.
 */
package app.audio.fragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import java.util.Objects;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final AudioSelectFragment activity;

    public LoadMoreScrollListener(AudioSelectFragment audioActivity) {
        this.activity = audioActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.q
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // Does nothing beyond the null check. Loading is decided only in onScrolled.
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.q
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // A null layout manager makes the condition below false, so no load starts. A layout
        // manager that is not a LinearLayoutManager fails this cast.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        AudioSelectFragment audioActivity = this.activity;
        // Fires only when no load is running and items remain. For example, with 20 of 50 shown,
        // it fires when findLastCompletelyVisibleItemPosition() reaches index 19.
        if (!audioActivity.isLoadClean && audioActivity.filteredAudios.size() < this.activity.allAudios.size() && linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == this.activity.filteredAudios.size() - 1) {
            AudioSelectFragment audioActivity2 = this.activity;
            Objects.requireNonNull(audioActivity2);
            PagingScope pagingScope = new PagingScope(audioActivity2);
            // The launched Job is kept on the new PagingScope.
            pagingScope.job = new LoadNextPageCoroutine(pagingScope, null).launch();
            // Set after the launch. It stays true until other code clears it, and until then the
            // condition above blocks new launches.
            this.activity.isLoadClean = true;
        }
    }
}

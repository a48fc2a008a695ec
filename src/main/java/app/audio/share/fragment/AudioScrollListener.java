/*
 * Loads the next page of audio rows when the list is scrolled to its last loaded row. onScrolled
 * compares the fragment's filteredAudios (rows shown) with allAudios (the full list). While fewer
 * rows are shown and isSelectionMode is off, reaching the last fully visible row launches
 * LoadNextPageCoroutine in a fresh LoadNextPageScope. It then sets isSelectionMode, so later
 * scroll events skip the check.
 */
package app.audio.share.fragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class AudioScrollListener extends RecyclerView.OnScrollListener {
    public final AudioFragment fragment;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Scroll state changes do nothing beyond this argument check.
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // The cast assumes a LinearLayoutManager or a subclass; a null manager makes the position
        // check below false, so nothing loads.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        AudioFragment audioFragment = this.fragment;
        if (!audioFragment.isSelectionMode && audioFragment.filteredAudios.size() < this.fragment.allAudios.size()) {
            // Fires only when findLastCompletelyVisibleItemPosition() equals the last loaded index, for example 19 when 20 rows are
            // loaded.
            if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == this.fragment.filteredAudios.size() - 1) {
                AudioFragment audioFragment2 = this.fragment;
                Objects.requireNonNull(audioFragment2);
                LoadNextPageScope loadNextPageScope = new LoadNextPageScope(audioFragment2);
                loadNextPageScope.job = new LoadNextPageCoroutine(loadNextPageScope, null).launch();

                // Once this flag is set, the outer condition is false on later scroll events, so
                // reaching the bottom launches a single load.
                this.fragment.isSelectionMode = true;

            }
        }
    }

    public AudioScrollListener(AudioFragment audioFragment) {
        this.fragment = audioFragment;
    }

}

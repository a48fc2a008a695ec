/*
 * Starts loading the next page of the recorded-audio list when the user scrolls to the last shown
 * row. It reads the fragment's shown list (audioItems), its full list (allAudios) and its
 * selectionActive flag. To load, it launches a LoadNextPageCoroutine2 bound to a new
 * RecLoadNextPageScope.
 */
package app.audio.share.fragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


public final class RecAudioScrollListener extends RecyclerView.OnScrollListener {
    public final AudioListFragment fragment;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // The cast throws ClassCastException if the RecyclerView uses a different layout manager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // loads the next page once the last shown item comes into view
        if (!this.fragment.selectionActive && this.fragment.audioItems.size() < this.fragment.allAudios.size() && layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == this.fragment.audioItems.size() - 1) {
            // Example: with 20 rows shown out of 50, and row 19 fully visible, a load starts. With
            // 50 of 50 shown, none does.
            RecLoadNextPageScope state = new RecLoadNextPageScope(this.fragment);
            state.job = new LoadNextPageCoroutine2(state, null).launch();
            // The flag is set after launching, so later scroll events fail the check for as long
            // as it stays true.
            this.fragment.selectionActive = true;
        }
    }

    public RecAudioScrollListener(AudioListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}

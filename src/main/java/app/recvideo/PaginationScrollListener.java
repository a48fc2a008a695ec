package app.recvideo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import f.h.b.d_2;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {

    public final RecVideoFragment owner;

    public PaginationScrollListener(RecVideoFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        d_2.d(recyclerView, "recyclerView");
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        d_2.d(recyclerView, "recyclerView");
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        RecVideoFragment fragment = this.owner;
        // allSelected works as a busy flag. Once a load starts, no further load begins until the
        // flag is cleared.
        if (!fragment.allSelected && fragment.videoItems.size() < this.owner.allVideos.size()) {
            // Load the next page once the last shown item is reached
            if (linearLayoutManager != null && linearLayoutManager.l1() == this.owner.videoItems.size() - 1) {
                fragment = this.owner;
                LoadMoreScope scope = new LoadMoreScope(fragment);
                scope.job = e.e.b.c.a.V(scope, null, 0, new LoadNextPageCoroutine(scope, null), 3, null);
                fragment = this.owner;
                // Scroll callbacks arrive many times per gesture. Setting the flag right after
                // launch keeps repeated callbacks from starting more loads.
                fragment.allSelected = true;
            }

        }
    }
}

/*
 * Runnable that pushes the fragment's current selectedAudios and then its unselectedAudios into
 * its AlbumViewModel, throwing if the fragment's viewModel has not been assigned yet.
 */
package app.audio.fragment;

import app.album.AlbumViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ListRefreshTask2 implements Runnable {
    public final AudioSelectFragment fragment;

    void refreshLists() {
        AudioSelectFragment fragment = this.fragment;
        AlbumViewModel albumViewModel = fragment.viewModel;
        if (albumViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            albumViewModel = null;
        }
        // The selected list is set before the unselected one, and each step re-reads
        // fragment.viewModel instead of keeping a local copy.
        albumViewModel.setSelectedAudios(fragment.selectedAudios);
        AlbumViewModel albumViewModel2 = fragment.viewModel;
        if (albumViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            albumViewModel2 = null;
        }
        albumViewModel2.setUnselectedAudios(fragment.unselectedAudios);
    }

    public ListRefreshTask2(AudioSelectFragment audioSelectFragment) {
        this.fragment = audioSelectFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        refreshLists();
    }
}

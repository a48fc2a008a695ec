/*
 * Runnable that updates the view model after a single item click. It sets the selected audios from
 * the fragment, logs how many items are unselected, and then removes the unselected items from the
 * view model.
 */
package app.audio.fragment;

import android.util.Log;

import app.viewmodel.AlbumViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class SingleItemClickTask implements Runnable {
    public final AudioSelectFragment fragment;

    void updateLists() {
        AudioSelectFragment fragment = this.fragment;
        AlbumViewModel albumViewModel = fragment.viewModel;
        if (albumViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            albumViewModel = null;
        }
        albumViewModel.setSelectedAudios(fragment.selectedAudios);
        Log.i("doneThisNew", "singleItemClicked: size == " + fragment.unselectedAudios.size() + " ");
        AlbumViewModel albumViewModel2 = fragment.viewModel;
        if (albumViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            albumViewModel2 = null;
        }
        // Hands over a new ArrayList copy of unselectedAudios, so later changes to the fragment's
        // list do not alter what was passed.
        albumViewModel2.removeSelectedItems(new java.util.ArrayList<>(fragment.unselectedAudios));
    }

    public SingleItemClickTask(AudioSelectFragment audioSelectFragment) {
        this.fragment = audioSelectFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        updateLists();
    }
}

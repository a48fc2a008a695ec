/*
 * Runnable that first sets the view model's selected audios from the fragment's selectedAudios,
 * then adds the captured selectList through addSelectedItems. It throws if selectList is null or
 * the fragment's viewModel is unset.
 */
package app.audio.fragment;

import java.util.ArrayList;

import app.viewmodel.AlbumViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class SendListTask implements Runnable {
    public final AudioSelectFragment fragment;
    /**
     * Captured at construction and passed unchanged to addSelectedItems when the task runs.
     */
    public final ArrayList selectList;

    void sendList(ArrayList selectListToSend) {
        Intrinsics.checkNotNullParameter(selectListToSend, "$selectListToSend");
        AudioSelectFragment audioSelectFragment = this.fragment;
        AlbumViewModel albumViewModel = audioSelectFragment.viewModel;
        if (albumViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            albumViewModel = null;
        }
        albumViewModel.setSelectedAudios(audioSelectFragment.selectedAudios);
        AlbumViewModel albumViewModel2 = audioSelectFragment.viewModel;
        if (albumViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            albumViewModel2 = null;
        }
        // Runs after setSelectedAudios, so the added items follow the full selection update.
        albumViewModel2.addSelectedItems(selectListToSend);
    }

    public SendListTask(AudioSelectFragment audioSelectFragment, ArrayList arrayList) {
        this.fragment = audioSelectFragment;
        this.selectList = arrayList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        sendList(this.selectList);
    }
}

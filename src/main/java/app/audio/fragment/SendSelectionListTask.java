/*
 * Copies the fragment's selection into its shared AlbumViewModel: setSelectedAudios first receives
 * the whole selectedAudios list, then addSelectedItems receives the items of selectedList.
 */
package app.audio.fragment;

import java.util.ArrayList;

import app.viewmodel.AlbumViewModel;

public final class SendSelectionListTask implements Runnable {

    public final AudioSelectFragment fragment;
    public final ArrayList selectedList;

    @Override
    public final void run() {
        AudioSelectFragment fragment = this.fragment;
        ArrayList selectListToSend = this.selectedList;
        boolean isFirstLoad = AudioSelectFragment.isFirstLoad;
        // Reads the field directly and throws when onCreate has not yet set viewModel.
        AlbumViewModel model = fragment.viewModel;
        if (model == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        model.setSelectedAudios(fragment.selectedAudios);
        AlbumViewModel currentModel = fragment.viewModel;
        if (currentModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        currentModel.addSelectedItems(selectListToSend);
    }

    /**
     * Keeps a reference to selectedList, so run sees the list as it is when the task executes.
     */
    public SendSelectionListTask(AudioSelectFragment fragment, ArrayList selectedList) {
        this.fragment = fragment;
        this.selectedList = selectedList;
    }

}

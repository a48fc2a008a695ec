/*
 * Sends an AudioActivity's selected and unselected audio lists to its AlbumViewModel, selected
 * first. A missing viewModel ends the run through a d_2.h call followed by a throw.
 */
package app.audio.fragment;

import android.util.Log;

import app.viewmodel.AlbumViewModel;
import f.h.b.d_2;

public final class ListRefreshTask implements Runnable {
    public final AudioActivity activity;

    public ListRefreshTask(AudioActivity audioActivity) {
        this.activity = audioActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AudioActivity audioActivity = this.activity;
        boolean firstLoad = AudioActivity.isFirstLoad;
        d_2.d(audioActivity, "this$0");
        AlbumViewModel albumViewModel = audioActivity.viewModel;
        if (albumViewModel != null) {
            // Posts the selected list first. If viewModel is missing at either check, the run ends
            // before the unselected list is posted.
            albumViewModel.postSelectedAudios(audioActivity.selectedAudios);
            // Logs the size of the unselected list just before it is posted.
            Log.i("doneThisNew", "singleItemClicked: size == " + audioActivity.unselectedAudios.size() + " ");
            AlbumViewModel albumViewModel2 = audioActivity.viewModel;
            if (albumViewModel2 != null) {
                albumViewModel2.postUnselectedAudios(audioActivity.unselectedAudios);
            } else {
                d_2.h("viewModel");
                throw null;
            }
        } else {
            d_2.h("viewModel");
            throw null;
        }
    }
}

/*
 * Finishes one bucket selection run: if the fragment is still attached and its activity is not
 * finishing, it hands the selection to the view model, adds or removes items, then closes the
 * progress dialog.
 */
package app.audio.album.bucket;

import android.util.Log;

public final class AlbumDismissTask implements Runnable {
    public final AudioListLoader owner;

    public AlbumDismissTask(AudioListLoader owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.owner.activity.getActivity() != null && !this.owner.activity.requireActivity().isFinishing()) {
            this.owner.activity.viewModel.setSelectedAudios(this.owner.activity.selectedItems);
            if (this.owner.fromSelection) {
                this.owner.activity.viewModel.addSelectedItems(this.owner.pendingAudios);
            } else {
                // A copy is passed, so later changes to deselectedItems do not alter the list
                // given here.
                this.owner.activity.viewModel.removeSelectedItems(new java.util.ArrayList<>(this.owner.activity.deselectedItems));
            }
            if (this.owner.activity.getProgressDialog().isShowing()) {
                Log.i("dialogDismiss", "onPostExecute: dismisss ");
                this.owner.activity.getProgressDialog().dismiss();
            }
        }
    }
}

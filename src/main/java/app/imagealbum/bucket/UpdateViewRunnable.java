/*
 * Pushes the result of one bucket click to the fragment's view model and closes the progress
 * dialog. It reads the BucketClickScope that SelectSingleBucketCoroutine filled, so it has to run
 * after that body has finished.
 */
package app.imagealbum.bucket;

import android.util.Log;

public final class UpdateViewRunnable implements Runnable {
    public final BucketClickScope owner;

    public UpdateViewRunnable(BucketClickScope bucketClickScope) {
        this.owner = bucketClickScope;
    }

    @Override
    public final void run() {
        this.owner.activity.viewModel.setSelectedImages(this.owner.activity.selectedImages);
        // Selecting adds only the images newly added in this click; clearing removes the
        // fragment's whole deselectedImages list.
        if (this.owner.selectAll) {
            this.owner.activity.viewModel.addSelectedItems(this.owner.selectedItems);
        } else {
            this.owner.activity.viewModel.removeSelectedItems(this.owner.activity.deselectedImages);
        }
        // The dialog is dismissed only if it is currently showing.
        if (this.owner.activity.getProgressDialog().isShowing()) {
            Log.i("dialogDismiss", "onPostExecute: dismisss ");
            this.owner.activity.getProgressDialog().dismiss();
        }
    }
}

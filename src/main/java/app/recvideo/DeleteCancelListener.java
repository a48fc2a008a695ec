/*
 * Closes the delete confirmation dialog of the owning VideoListFragment when the cancel view is
 * clicked, and does nothing else.
 */
package app.recvideo;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


public final class DeleteCancelListener implements View.OnClickListener {

    public final VideoListFragment owner;

    public DeleteCancelListener(VideoListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        VideoListFragment fragment = this.owner;
        int noPosition = VideoListFragment.NO_POSITION;
        // Throws before the dialog is touched if the listener was built without a fragment.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getDelAlertDialog().dismiss();
    }
}

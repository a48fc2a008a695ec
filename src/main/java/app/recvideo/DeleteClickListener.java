/*
 * Opens the owning VideoListFragment's delete dialog when clicked.
 */
package app.recvideo;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


public final class DeleteClickListener implements View.OnClickListener {

    public final VideoListFragment owner;

    public DeleteClickListener(VideoListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        VideoListFragment fragment = this.owner;
        int noPosition = VideoListFragment.NO_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Any exception thrown while building or showing the dialog is swallowed, so a failed tap
        // leaves the screen as it was instead of crashing.
        try {
            fragment.showDeleteDialog();
        } catch (Exception ignored) {
        }
    }
}

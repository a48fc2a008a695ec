package app.recvideo;

import android.view.View;

import f.h.b.d_2;

/**
 * Opens the owning fragment's delete dialog. Any exception from showing it is swallowed, so a
 * click may do nothing.
 */
public final class DeleteClickListener implements View.OnClickListener {

    public final VideoListFragment owner;

    public DeleteClickListener(VideoListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        VideoListFragment fragment = this.owner;
        int noPosition = VideoListFragment.NO_POSITION;
        d_2.d(fragment, "this$0");
        try {
            fragment.showDeleteDialog();
        } catch (Exception ignored) {
        }
    }
}

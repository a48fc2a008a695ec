package app.recvideo;

import android.view.View;

import f.h.b.d_2;

/**
 * Closes the delete dialog without starting any deletion.
 */
public final class DeleteCancelListener implements View.OnClickListener {

    public final VideoListFragment owner;

    public DeleteCancelListener(VideoListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        VideoListFragment fragment = this.owner;
        int noPosition = VideoListFragment.NO_POSITION;
        d_2.d(fragment, "this$0");
        fragment.getDelAlertDialog().dismiss();
    }
}

package app.recvideo;

import android.view.View;

import f.h.b.d_2;

public final class DeleteConfirmListener implements View.OnClickListener {

    public final VideoListFragment owner;

    public DeleteConfirmListener(VideoListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        VideoListFragment fragment = this.owner;
        int noPosition = VideoListFragment.NO_POSITION;
        d_2.d(fragment, "this$0");
        // Deletion starts in its own scope before the dialog closes. The launched handle is kept
        // in scope.job, and the click does not wait for it.
        DeleteSelectedHelper scope = new DeleteSelectedHelper(fragment);
        scope.job = e.e.b.c.a.V(scope, null, 0, new DeleteSelectedCoroutine(scope, null), 3, null);
        fragment.getDelAlertDialog().dismiss();
    }
}

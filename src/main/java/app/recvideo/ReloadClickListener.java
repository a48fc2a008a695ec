package app.recvideo;

import android.view.View;

import f.h.b.d_2;

public final class ReloadClickListener implements View.OnClickListener {

    public final RecVideoFragment owner;

    public ReloadClickListener(RecVideoFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        RecVideoFragment fragment = this.owner;
        int defaultMode = RecVideoFragment.DEFAULT_MODE;
        d_2.d(fragment, "this$0");
        // Deletion runs in a FetchScope. The dialog closes right after launch without waiting for
        // the deletion to finish.
        FetchScope scope = new FetchScope(fragment);
        scope.job = e.e.b.c.a.V(scope, null, 0, new DeleteSelectedCoroutine2(scope, null), 3, null);
        fragment.getDelAlertDialog().dismiss();
    }
}

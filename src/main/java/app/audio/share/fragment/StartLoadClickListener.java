package app.audio.share.fragment;

import android.view.View;

/**
 * Confirms deletion in AudioFragment. It launches DeleteSelectedCoroutine, then closes the dialog.
 */
public final class StartLoadClickListener implements View.OnClickListener {
    public final AudioFragment fragment;

    @Override
    public final void onClick(View it) {
        AudioFragment fragment = this.fragment;
        int i = AudioFragment.START_POSITION;
        f.h.b.d_2.d(fragment, "this$0");
        DeleteSelectedScope deleteSelectedScope = new DeleteSelectedScope(fragment);
        // The dialog closes right after the launch, not after the deletion ends.
        deleteSelectedScope.job = e.e.b.c.a.V(deleteSelectedScope, null, 0, new DeleteSelectedCoroutine(deleteSelectedScope, null), 3, null);
        fragment.getDeleteDialog().dismiss();
    }

    public StartLoadClickListener(AudioFragment fragment) {
        this.fragment = fragment;
    }
}

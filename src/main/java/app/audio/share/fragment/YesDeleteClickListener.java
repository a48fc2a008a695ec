package app.audio.share.fragment;

import android.view.View;

/**
 * Confirm button of the delete dialog. It starts the deletion, then closes the dialog.
 */
public final class YesDeleteClickListener implements View.OnClickListener {
    public final AudioListFragment fragment;

    @Override
    public final void onClick(View it) {
        AudioListFragment fragment = this.fragment;
        int i = AudioListFragment.DEFAULT_POSITION;
        f.h.b.d_2.d(fragment, "this$0");
        RecDeleteScope recDelScope = new RecDeleteScope(fragment);
        // The dialog is dismissed right after the launch, not after the deletion finishes.
        recDelScope.job = e.e.b.c.a.V(recDelScope, null, 0, new DeleteSelectedDataCoroutine(recDelScope, null), 3, null);
        fragment.getDelAlertDialog().dismiss();
    }

    public YesDeleteClickListener(AudioListFragment fragment) {
        this.fragment = fragment;
    }
}

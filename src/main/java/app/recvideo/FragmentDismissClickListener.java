package app.recvideo;

import android.view.View;

import f.h.b.d_2;

/**
 * Closes the owning fragment's delete dialog without starting any deletion.
 */
public final class FragmentDismissClickListener implements View.OnClickListener {

    public final RecVideoFragment owner;

    public FragmentDismissClickListener(RecVideoFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        RecVideoFragment fragment = this.owner;
        int defaultMode = RecVideoFragment.DEFAULT_MODE;
        d_2.d(fragment, "this$0");
        fragment.getDelAlertDialog().dismiss();
    }
}

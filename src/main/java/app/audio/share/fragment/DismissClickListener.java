package app.audio.share.fragment;

import android.view.View;

/**
 * Closes AudioFragment's delete dialog without starting any deletion.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final AudioFragment fragment;

    @Override
    public final void onClick(View it) {
        AudioFragment audioFragment = this.fragment;
        int i = AudioFragment.START_POSITION;
        f.h.b.d_2.d(audioFragment, "this$0");
        audioFragment.getDeleteDialog().dismiss();
    }

    public DismissClickListener(AudioFragment audioFragment) {
        this.fragment = audioFragment;
    }
}

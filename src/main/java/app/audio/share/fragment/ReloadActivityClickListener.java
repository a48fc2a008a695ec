package app.audio.share.fragment;

import android.view.View;

/**
 * Opens AudioFragment's delete dialog. Exceptions from showing it are dropped.
 */
public final class ReloadActivityClickListener implements View.OnClickListener {
    public final AudioFragment fragment;

    @Override
    public final void onClick(View it) {
        AudioFragment fragment = this.fragment;
        int i = AudioFragment.START_POSITION;
        f.h.b.d_2.d(fragment, "this$0");
        try {
            fragment.showDeleteDialog();
        } catch (Exception e) {
        }
    }

    public ReloadActivityClickListener(AudioFragment fragment) {
        this.fragment = fragment;
    }
}

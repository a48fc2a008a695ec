/*
 * Click handler that closes an AudioFragment's delete dialog.
 */
package app.audio.share.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final AudioFragment fragment;

    @Override
    public final void onClick(View it) {
        AudioFragment audioFragment = this.fragment;
        int i = AudioFragment.START_POSITION;
        Intrinsics.checkNotNullParameter(audioFragment, "this$0");
        // Nothing is deleted and no selection changes; the click only dismisses whatever dialog
        // getDeleteDialog() returns at that moment.
        audioFragment.getDeleteDialog().dismiss();
    }

    public DismissClickListener(AudioFragment audioFragment) {
        this.fragment = audioFragment;
    }
}

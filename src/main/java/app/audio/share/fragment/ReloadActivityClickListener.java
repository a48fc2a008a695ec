/*
 * Click handler that opens an AudioFragment's delete dialog through showDeleteDialog.
 */
package app.audio.share.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ReloadActivityClickListener implements View.OnClickListener {
    public final AudioFragment fragment;

    @Override
    public final void onClick(View it) {
        AudioFragment fragment = this.fragment;
        int i = AudioFragment.START_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Exceptions while showing the dialog are swallowed, so a failure leaves the click with no
        // effect.
        try {
            fragment.showDeleteDialog();
        } catch (Exception e) {
        }
    }

    public ReloadActivityClickListener(AudioFragment fragment) {
        this.fragment = fragment;
    }
}

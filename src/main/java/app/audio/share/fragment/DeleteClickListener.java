/*
 * Click handler that opens an AudioListFragment's delete confirmation dialog.
 */
package app.audio.share.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {
    public final AudioListFragment fragment;

    @Override
    public final void onClick(View it) {
        AudioListFragment fragment = this.fragment;
        int i = AudioListFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Any exception thrown while showing the dialog is caught and dropped, so the click then
        // has no visible effect.
        try {
            fragment.showDeleteDialog();
        } catch (Exception e) {
        }
    }

    public DeleteClickListener(AudioListFragment fragment) {
        this.fragment = fragment;
    }
}

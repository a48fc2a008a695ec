/*
 * Click handler for the cancel button of an AudioListFragment's delete alert; it only dismisses
 * the dialog.
 */
package app.audio.share.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class NoDeleteClickListener implements View.OnClickListener {
    public final AudioListFragment fragment;

    @Override
    public final void onClick(View it) {
        AudioListFragment fragment = this.fragment;
        int i = AudioListFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Nothing is deleted and no selection changes; getDelAlertDialog() supplies the dialog to
        // close.
        fragment.getDelAlertDialog().dismiss();
    }

    public NoDeleteClickListener(AudioListFragment fragment) {
        this.fragment = fragment;
    }
}

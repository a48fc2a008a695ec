/*
 * Holds the dismiss handler for the delete alert dialog of NestedFilesFragment: a click closes the
 * dialog and does nothing else.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final NestedFilesFragment fragment;

    @Override
    public final void onClick(View view) {
        NestedFilesFragment nestedFilesFragment = this.fragment;
        boolean fromRecSent = NestedFilesFragment.fromRecSent;
        Intrinsics.checkNotNullParameter(nestedFilesFragment, "this$0");
        // The dialog is fetched through the fragment's getter on every click rather than cached,
        // so the listener always dismisses whichever dialog the fragment holds at that moment.
        nestedFilesFragment.getDelAlertDialog().dismiss();
    }

    public DismissClickListener(NestedFilesFragment nestedFilesFragment) {
        this.fragment = nestedFilesFragment;
    }
}

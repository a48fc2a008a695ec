/*
 * Click listener that asks the fragment to show its delete dialog. Any exception thrown while
 * showing it is caught and dropped, so the click then has no visible effect.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class PathClickListener implements View.OnClickListener {
    public final NestedFilesFragment owner;

    @Override
    public final void onClick(View view) {
        NestedFilesFragment owner = this.owner;
        boolean fromRecSent = NestedFilesFragment.fromRecSent;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        try {
            owner.showDeleteDialog();
        } catch (Exception unused) {
        }
    }


    public PathClickListener(NestedFilesFragment owner) {
        this.owner = owner;
    }
}

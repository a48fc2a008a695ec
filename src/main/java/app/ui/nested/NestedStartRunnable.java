/*
 * This runnable runs a new NestedViewModelRunnable for its fragment in place, passing the
 * fragment's uncheckedFiles to the view model's removeSelectedItems.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;


public final class NestedStartRunnable implements Runnable {
    public final NestedFilesFragment owner;

    @Override
    public final void run() {
        NestedFilesFragment owner = this.owner;
        boolean fromRecSent = NestedFilesFragment.fromRecSent;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        new NestedViewModelRunnable(owner).run();
    }

    public NestedStartRunnable(NestedFilesFragment owner) {
        this.owner = owner;
    }
}

/*
 * Runnable that builds a NestedViewModelRunnable for the fragment and runs it at once on the same
 * thread, so the thread and timing are chosen by whoever posts this runner.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

public final class NestedStartRunner implements Runnable {
    public final NestedFilesFragment owner;

    @Override
    public final void run() {
        NestedFilesFragment owner = this.owner;
        boolean fromRecSent = NestedFilesFragment.fromRecSent;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        new NestedViewModelRunnable(owner).run();

    }


    public NestedStartRunner(NestedFilesFragment owner) {
        this.owner = owner;
    }
}

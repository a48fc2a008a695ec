/*
 * Posts as a Runnable the loading step of NestedFilesFragment, handing it to a new
 * ViewModelLoadRunner and running that at once.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshRunnable implements Runnable {
    public final NestedFilesFragment fragment;

    @Override
    public final void run() {
        NestedFilesFragment nestedFilesFragment = this.fragment;
        boolean fromRecSent = NestedFilesFragment.fromRecSent;
        Intrinsics.checkNotNullParameter(nestedFilesFragment, "this$0");
        // Runs in the same thread as this runnable; there is no further posting.
        new ViewModelLoadRunner(nestedFilesFragment).run();
    }

    public RefreshRunnable(NestedFilesFragment nestedFilesFragment) {
        this.fragment = nestedFilesFragment;
    }
}

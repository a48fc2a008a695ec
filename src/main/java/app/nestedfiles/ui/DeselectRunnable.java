/*
 * Runs ViewModelLoadRunnable for the owning fragment synchronously on the calling thread; the only
 * work done here first is the null check on the fragment.
 */
package app.nestedfiles.ui;

import kotlin.jvm.internal.Intrinsics;

public final class DeselectRunnable implements Runnable {

    public final NestedFilesFragment owner;


    public  DeselectRunnable(NestedFilesFragment owner){this.owner=owner;}

    @Override
    public final void run() {
        final NestedFilesFragment this$0=this.owner;

        int i= NestedFilesFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        new ViewModelLoadRunnable(this$0).run();
    }
}

/*
 * For a NestedFilesFragment, this runnable runs a GuardedSendRunner built over the same owner and
 * list, straight away on the calling thread.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;

public final class NestedFolderRunnable implements Runnable {
    public final NestedFilesFragment owner;
    public final ArrayList selectList;

    @Override
    public final void run() {
        NestedFilesFragment owner = this.owner;
        ArrayList selectList = this.selectList;
        boolean fromRecSent = NestedFilesFragment.fromRecSent;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(selectList, "$selectListToSend");
        // A fresh runner is made on each run; it shares the same list object, so it sees the
        // list's contents at run time.
        GuardedSendRunner runner = new GuardedSendRunner(owner, selectList);
        runner.run();
    }

    public NestedFolderRunnable(NestedFilesFragment owner, ArrayList selectList) {
        this.owner = owner;
        this.selectList = selectList;
    }
}

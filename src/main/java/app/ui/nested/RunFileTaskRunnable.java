/*
 * This runnable for NestedFilesFragment2 builds a ViewModelLoadAllRunner over the same owner and
 * list and runs it at once on the calling thread.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;

public final class RunFileTaskRunnable implements Runnable {
    public final NestedFilesFragment2 owner;
    public final ArrayList selectList;

    @Override
    public final void run() {
        NestedFilesFragment2 owner = this.owner;
        ArrayList selectList = this.selectList;
        int tabIndex = NestedFilesFragment2.tabIndex;
        // Both checks throw on null before any runner is built.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(selectList, "$selectListToSend");
        ViewModelLoadAllRunner runner = new ViewModelLoadAllRunner(owner, selectList);
        runner.run();
    }

    public RunFileTaskRunnable(NestedFilesFragment2 owner, ArrayList selectList) {
        this.owner = owner;
        this.selectList = selectList;
    }
}

/*
 * Runnable that passes the NestedFilesFragment2 owner and the captured list to a new
 * SendListRunnable and runs it at once on the calling thread. It adds nothing beyond the not-null
 * checks on its inputs.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class NestedSendRunner implements Runnable {
    public final NestedFilesFragment2 owner;

    public final ArrayList selectList;

    @Override
    public final void run() {
        NestedFilesFragment2 owner = this.owner;
        ArrayList selectList = this.selectList;
        int tabIndex = NestedFilesFragment2.tabIndex;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(selectList, "$selectListToSend");
        new SendListRunnable(owner, selectList).run();
    }


    public NestedSendRunner(NestedFilesFragment2 owner, ArrayList selectList) {
        this.owner = owner;
        this.selectList = selectList;
    }
}

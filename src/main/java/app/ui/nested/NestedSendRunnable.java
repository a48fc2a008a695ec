/*
 * This runnable wraps NestedSendListRunnable. Its run builds one over the same owner and list and
 * runs it directly, which adds the list through the fragment view model's addSelectedItems.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;

public final class NestedSendRunnable implements Runnable {
    public final NestedFilesFragment owner;
    public final ArrayList selectList;

    @Override
    public final void run() {
        NestedFilesFragment owner = this.owner;
        ArrayList selectList = this.selectList;
        boolean fromRecSent = NestedFilesFragment.fromRecSent;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(selectList, "$selectListToSend");
        // The inner runner is called synchronously, so any exception from the view model lookup
        // reaches this run's caller.
        NestedSendListRunnable runner = new NestedSendListRunnable(owner, selectList);
        runner.run();
    }

    public NestedSendRunnable(NestedFilesFragment owner, ArrayList selectList) {
        this.owner = owner;
        this.selectList = selectList;
    }
}

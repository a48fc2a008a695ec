/*
 * This runnable runs a SendSelectedRunnable for the same owner and list directly. Posting it to a
 * handler therefore ends in removeSelectedItems on the owner's view model.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;

public final class SendSelectedTask implements Runnable {
    public final NestedFilesFragment2 owner;
    public final ArrayList selectList;

    @Override
    public final void run() {
        NestedFilesFragment2 owner = this.owner;
        ArrayList selectList = this.selectList;
        int tabIndex = NestedFilesFragment2.tabIndex;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(selectList, "$selectListToSend");
        // The inner runnable runs inside this call, on the same thread, not as a second post.
        SendSelectedRunnable runner = new SendSelectedRunnable(owner, selectList);
        runner.run();
    }

    public SendSelectedTask(NestedFilesFragment2 owner, ArrayList selectList) {
        this.owner = owner;
        this.selectList = selectList;
    }
}

/*
 * Hands a list of chosen items to the fragment's view model by delegating to SendListRunnable; the
 * fragment and the list are both fixed when this runnable is constructed.
 */
package app.nestedfiles.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AddFilesRunnable implements Runnable {
    public final NestedFilesFragment owner;
    public final ArrayList selectList;

    public AddFilesRunnable(NestedFilesFragment owner,ArrayList selectList){
        this.owner=owner;
        this.selectList=selectList;
    }
    @Override
    public final void run() {
        final NestedFilesFragment this$0=this.owner;
        final ArrayList selectListToSend=this.selectList;

        int i= NestedFilesFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Both checks throw before any delegation if the fragment or the list is null; the
        // delegate then runs synchronously on the calling thread.
        Intrinsics.checkNotNullParameter(selectListToSend, "$selectListToSend");
        new SendListRunnable(this$0, selectListToSend).run();
    }
}

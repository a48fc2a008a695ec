/*
 * Carries a NestedFilesFragment2 and a selection list so that the view-model load step can be
 * posted to a Handler. Running it passes both to a new ViewModelLoadListRunner and runs it at
 * once.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SendListRunnable2 implements Runnable {
    public final NestedFilesFragment2 fragment;
    public final ArrayList selectList;

    @Override
    public final void run() {
        NestedFilesFragment2 nestedFilesFragment2 = this.fragment;
        ArrayList arrayList = this.selectList;
        int tabIndex = NestedFilesFragment2.tabIndex;
        Intrinsics.checkNotNullParameter(nestedFilesFragment2, "this$0");
        // The list must be non-null; the same list object is passed on, so changes made to it
        // before the run are visible.
        Intrinsics.checkNotNullParameter(arrayList, "$selectListToSend");
        new ViewModelLoadListRunner(nestedFilesFragment2, arrayList).run();
    }

    public SendListRunnable2(NestedFilesFragment2 nestedFilesFragment2, ArrayList arrayList) {
        this.fragment = nestedFilesFragment2;
        this.selectList = arrayList;
    }
}

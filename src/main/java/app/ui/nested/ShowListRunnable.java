/*
 * Carries a NestedFilesFragment2 and the list of checked entries from SelectionObserver, so the
 * send step can be posted to the thread handler. Running it hands both to a new
 * ViewModelSendAllRunner and runs it right away.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ShowListRunnable implements Runnable {
    public final NestedFilesFragment2 fragment;
    public final ArrayList selectList;

    @Override
    public final void run() {
        NestedFilesFragment2 nestedFilesFragment2 = this.fragment;
        ArrayList arrayList = this.selectList;
        int tabIndex = NestedFilesFragment2.tabIndex;
        Intrinsics.checkNotNullParameter(nestedFilesFragment2, "this$0");
        // The list, built by the poster with a single entry, must be non-null here; it is
        // forwarded without a copy.
        Intrinsics.checkNotNullParameter(arrayList, "$selectListToSend");
        new ViewModelSendAllRunner(nestedFilesFragment2, arrayList).run();
    }

    public ShowListRunnable(NestedFilesFragment2 nestedFilesFragment2, ArrayList arrayList) {
        this.fragment = nestedFilesFragment2;
        this.selectList = arrayList;
    }
}

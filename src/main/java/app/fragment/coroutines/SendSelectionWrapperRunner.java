/*
 * Checks that the fragment and the selection list are non-null, then at once runs a
 * SubmitSelectionRunner with them on the calling thread, which adds the list to the view model's
 * selected items.
 */
package app.fragment.coroutines;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SendSelectionWrapperRunner implements Runnable {
    public final AppsFragment fragment;
    public final ArrayList selection;

    public SendSelectionWrapperRunner(AppsFragment fragment, ArrayList selectListToSend) {
        this.fragment = fragment;
        this.selection = selectListToSend;
    }

    @Override
    public final void run() {
        AppsFragment fragment = this.fragment;
        ArrayList selection = this.selection;
        boolean firstLoad = AppsFragment.firstLoad;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(selection, "$selectListToSend");
        (new SubmitSelectionRunner(fragment, selection)).run();
    }
}

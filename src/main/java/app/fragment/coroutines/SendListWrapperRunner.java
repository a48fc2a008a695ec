/*
 * Checks that the fragment and the selection list are non-null, then at once runs a
 * SubmitListRunner with them on the calling thread, which passes the list to the view model's
 * submitList.
 */
package app.fragment.coroutines;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SendListWrapperRunner implements Runnable {
    public final AppsFragment fragment;
    public final ArrayList selection;

    public SendListWrapperRunner(AppsFragment fragment, ArrayList selectListToSend) {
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
        (new SubmitListRunner(fragment, selection)).run();
    }
}

package app.fragment.coroutines;

import java.util.ArrayList;

/**
 * Forwards the fragment and selection to SubmitListRunner and runs it at once on the calling
 * thread.
 */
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
        f.h.b.d_2.d(fragment, "this$0");
        f.h.b.d_2.d(selection, "$selectListToSend");
        (new SubmitListRunner(fragment, selection)).run();
    }
}

package app.received.ui;

import java.util.List;

public final class SentListObserver implements d.p.r {
    public final ReceivedCategoryFragment fragment;

    public SentListObserver(ReceivedCategoryFragment fragment) {
        this.fragment = fragment;
    }

    // Starts loading the observed sent file list in a coroutine
    @Override
    public final void a(Object obj) {
        ReceivedCategoryFragment fragment = this.fragment;
        List sentFiles = (List) obj;
        int i = ReceivedCategoryFragment.DEFAULT_POSITION;

        f.h.b.d_2.d(fragment, "this$0");
        // Each emission gets its own scope and job, and earlier jobs are not cancelled here. Rapid
        // emissions can therefore overlap.
        SentFileListScope sentFileListScope = new SentFileListScope(fragment, sentFiles);
        sentFileListScope.job = e.e.b.c.a.V(sentFileListScope, null, 0, new SentFileLoadCoroutine(sentFileListScope, null), 3, null);
    }
}

/*
 * Observes the sent file list. On each change it wraps the fragment and the new list in a new
 * SentFileListScope, launches SentFileLoadCoroutine on that scope, and stores the returned job
 * back in the scope.
 */
package app.received.ui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

public final class SentListObserver implements androidx.lifecycle.Observer {
    public final ReceivedCategoryFragment fragment;

    public SentListObserver(ReceivedCategoryFragment fragment) {
        this.fragment = fragment;
    }

    // Starts loading the observed sent file list in a coroutine
    @Override
    public final void onChanged(Object obj) {
        ReceivedCategoryFragment fragment = this.fragment;
        List sentFiles = (List) obj;
        int i = ReceivedCategoryFragment.DEFAULT_POSITION;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SentFileListScope sentFileListScope = new SentFileListScope(fragment, sentFiles);
        // A new scope is built on each emission, so the stored job belongs only to the list
        // delivered in this call.
        sentFileListScope.job = new SentFileLoadCoroutine(sentFileListScope, null).launch();
    }
}

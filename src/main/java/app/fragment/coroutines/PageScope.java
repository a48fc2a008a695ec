/*
 * Holds paging state for an AppsFragment and acts as a coroutine scope whose work runs on the main
 * dispatcher under a single Job it owns. firstPage and pageNumber both start at -1, and
 * LoadNextPageCoroutine reads pageNumber and fragment from this object.
 */
package app.fragment.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import java.lang.ref.WeakReference;

public final class PageScope implements CoroutineScope {
    public int firstPage;
    public int pageNumber;
    public Job job;
    public WeakReference<AppsFragment> fragmentRef;
    public AppsFragment fragment;

    public PageScope(AppsFragment context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.firstPage = -1;
        this.pageNumber = -1;
        this.job = JobKt.Job((Job) null);
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        // The weak reference is read back at once, so fragment also keeps a strong reference to
        // the same context.
        AppsFragment referenced = (this.fragmentRef = new WeakReference<>(context)).get();
        Intrinsics.checkNotNull(referenced);
        this.fragment = referenced;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // Because the job is added to the Main dispatcher, cancelling job cancels every coroutine
        // launched in this scope.
        return Dispatchers.getMain().plus(this.job);
    }
}

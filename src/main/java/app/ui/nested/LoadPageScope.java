/*
 * Coroutine scope that carries a page position for paged loading and the NestedFilesFragment whose
 * lists are paged. Work launched in it runs on the main dispatcher combined with this scope's own
 * job.
 */
package app.ui.nested;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.lang.ref.WeakReference;

public final class LoadPageScope implements CoroutineScope {

    /**
     * Both start at -1, meaning no page has been chosen yet; LoadNextPageCoroutine treats
     * currentPage 1 as the page that starts at index 0.
     */
    public int pageOffset;
    public int currentPage;
    public Job job;
    public WeakReference<NestedFilesFragment> contextRef;
    public NestedFilesFragment activity;


    public LoadPageScope(NestedFilesFragment context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.pageOffset = -1;
        this.currentPage = -1;
        this.job = JobKt.Job((Job) null);
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.contextRef = new WeakReference<>(context);
        // Read right after being set, while the constructor argument still holds the fragment, so
        // activity becomes a strong reference to it.
        NestedFilesFragment nestedFileFi = this.contextRef.get();
        Intrinsics.checkNotNull(nestedFileFi);
        this.activity = nestedFileFi;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        return Dispatchers.getMain().plus(this.job);
    }


}

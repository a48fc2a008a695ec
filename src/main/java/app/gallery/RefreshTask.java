/*
 * Runnable that reloads the list of a RecentImagesFragment. Each run creates a new
 * SetListAtStartScope for the fragment, launches a SetListAtStart job in it, and stores that job
 * on the scope. Repeated runs each get their own separate scope and job.
 */
package app.gallery;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class RefreshTask implements Runnable{

    public final RecentImagesFragment fragment;

    public RefreshTask(RecentImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        RecentImagesFragment fragment = this.fragment;
        int defaultPosition = RecentImagesFragment.DEFAULT_POSITION;

        Intrinsics.checkNotNullParameter(fragment,"this$0");
        SetListAtStartScope listScope = new SetListAtStartScope(fragment);
        // The launched job is kept on the new scope, so its coroutine context includes this job.
        listScope.job = new SetListAtStart(listScope,null).launch();
    }

}

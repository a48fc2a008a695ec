/*
 * Bundles the coroutine context, the fragment and the list that RefreshListCoroutine reads. The
 * WeakReference is dereferenced at once into the strong activity field, so the fragment stays
 * reachable while the scope exists. Coroutines launched with this scope run on the Main
 * dispatcher.
 */
package app.nestedfiles.ui;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import app.transfer.share.VideoItem;


import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds the fragment and the list that RefreshListCoroutine works on. getCoroutineContext() adds this scope's own
 * job to a fixed context.
 */
public final class NestedListScope implements CoroutineScope {


    public NestedFilesFragment activity;
    public WeakReference<NestedFilesFragment> contextRef;
    /**
     * FilesObserver replaces this root job with the launched job, after which
     * getCoroutineContext() pairs Main with that job.
     */
    public Job job;
    public ArrayList<VideoItem> defList;


    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers f0Var = Dispatchers.INSTANCE;
        return Dispatchers.getMain().plus(this.job);
    }

    public final ArrayList<VideoItem> getDefList() {
        return defList;
    }


    public NestedListScope(NestedFilesFragment context, ArrayList<VideoItem> defList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(defList, "defList");
        // Job(null) makes a parentless root job, so cancelling it affects only coroutines started
        // in this scope.
        this.job = JobKt.Job((Job) null);
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        Intrinsics.checkNotNullParameter(defList, "<set-?>");
        this.defList = defList;
        this.contextRef = new WeakReference<>(context);
        NestedFilesFragment activity = contextRef.get();
        // The check cannot fail, since context was verified non-null just above and the caller
        // still holds it.
        Intrinsics.checkNotNull(activity);
        this.activity = activity;
    }
}

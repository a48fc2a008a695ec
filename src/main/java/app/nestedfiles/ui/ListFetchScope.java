/*
 * Bundles the coroutine context, the target fragment and the list that a list-loading coroutine
 * reads. The fragment is taken through a WeakReference but immediately dereferenced into the
 * strong activity field, so the scope keeps the fragment reachable for as long as the scope lives.
 * Coroutines in this scope run on the Main dispatcher.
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
 * Holds the fragment and defList for NestedSetListAtStartCoroutine. getCoroutineContext() adds this scope's own job
 * to a fixed context.
 */
public final class ListFetchScope implements CoroutineScope {


    /**
     * Callers overwrite this with the job returned from launching, so later getCoroutineContext()
     * calls combine Main with that job instead of the root one.
     */
    public Job job;
    public NestedFilesFragment activity;
    public WeakReference<NestedFilesFragment> contextRef;
    public ArrayList<VideoItem> defList;


    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers f0Var = Dispatchers.INSTANCE;
        return Dispatchers.getMain().plus(this.job);
    }

    public final ArrayList<VideoItem> getDefList() {
        return defList;
    }


    public ListFetchScope(NestedFilesFragment context, ArrayList<VideoItem> defList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(defList, "defList");
        // Job(null) creates a root job with no parent, so cancelling it reaches only this scope's
        // children.
        this.job = JobKt.Job((Job) null);
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        Intrinsics.checkNotNullParameter(defList, "<set-?>");
        this.defList = defList;
        this.contextRef = new WeakReference<>(context);
        NestedFilesFragment activity = contextRef.get();
        // This check cannot fail here, because context was already checked non-null and is still
        // strongly held by the caller.
        Intrinsics.checkNotNull(activity);
        this.activity = activity;
    }
}

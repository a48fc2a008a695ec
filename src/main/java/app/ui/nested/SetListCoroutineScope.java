/*
 * A coroutine scope tied to one NestedFilesFragment and one list of items. Coroutines launched in
 * it run on the main dispatcher under the scope's own job, so cancelling job cancels them.
 * SetListAtStartCoroutine reads the list through getDefList and the fragment through activity.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import app.transfer.share.VideoItem;
import kotlinx.coroutines.JobKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class SetListCoroutineScope implements CoroutineScope {

    public ArrayList<VideoItem> defList;
    public NestedFilesFragment activity;
    public Job job;
    public WeakReference<NestedFilesFragment> contextRef;


    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // The context is built on each call from the current job, so assigning a new job changes
        // what later launches use.
        return Dispatchers.getMain().plus(this.job);
    }

    public final ArrayList<VideoItem> getDefList() {
        ArrayList<VideoItem> defList = this.defList;
        if (defList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defList");
            throw null;
        }

        return defList;
    }

    public SetListCoroutineScope(NestedFilesFragment context, ArrayList<VideoItem> defList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(defList, "defList");
        // A new Job with no parent, so cancelling this scope does not reach any outer job, and no
        // outer job cancels it.
        this.job = JobKt.Job((Job) null);
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        Intrinsics.checkNotNullParameter(defList, "<set-?>");
        this.defList = defList;
        // The fragment is held both weakly in contextRef and strongly in activity; the get right
        // after creation cannot be null because context is still referenced.
        NestedFilesFragment fragment = (this.contextRef = new WeakReference<>(context)).get();
        Intrinsics.checkNotNull(fragment);

        this.activity = fragment;
    }
}

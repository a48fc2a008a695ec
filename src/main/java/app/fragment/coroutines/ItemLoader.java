/*
 * Gathers what the copying coroutine needs: the source AppsPayload, the host AppsFragment and a
 * list for copied VideoItems. It also acts as a CoroutineScope bound to the main dispatcher and
 * its own Job.
 */
package app.fragment.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import app.events.payload.AppsPayload;
import app.transfer.share.VideoItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ItemLoader implements CoroutineScope {
    public ArrayList<VideoItem> items;
    public Job job;
    public AppsPayload defList;
    public WeakReference<AppsFragment> contextRef;
    public AppsFragment activity;

    public ItemLoader(AppsFragment activity, AppsPayload defList) {
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(defList, "defList");
        this.items = new ArrayList<>();
        // A Job with no parent, so cancelling it cancels only coroutines started through this
        // scope.
        this.job = JobKt.Job((Job) null);
        Intrinsics.checkNotNullParameter(activity, "<set-?>");
        Intrinsics.checkNotNullParameter(defList, "<set-?>");
        this.defList = defList;
        this.contextRef = new WeakReference<>(activity);
        // Read back at once while the caller still holds the fragment, so the check passes. From
        // then on, activity keeps a strong reference.
        AppsFragment fragment = this.contextRef.get();
        Intrinsics.checkNotNull(fragment);
        this.activity = fragment;
        this.items.clear();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers r = Dispatchers.INSTANCE;
        // Coroutines launched here run on the main thread as children of job.
        return Dispatchers.getMain().plus(this.job);
    }

    public final AppsPayload getDefList() {
        AppsPayload defList = this.defList;
        // A null defList raises UninitializedPropertyAccessException.
        if (defList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defList");
            throw null;
        }
        return defList;
    }
}

/*
 * Holds the inputs of a search over the phone's video items and acts as a coroutine scope tied to
 * the main thread. Coroutines launched in it run on Dispatchers.Main under the task's own Job, so
 * cancelling scope cancels all of them.
 */
package app.sender.listeners;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import app.transfer.share.VideoItem;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;


import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class SearchTask implements CoroutineScope {
    public SolSenderActivity activity;
    public WeakReference<SolSenderActivity> activityRef;
    public ArrayList<VideoItem> allPhoneList;
    public String searchText = "";
    public Job scope;

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        return Dispatchers.getMain().plus(this.scope);
    }

    public SearchTask(SolSenderActivity context, ArrayList<VideoItem> allPhoneList, String searchText) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(allPhoneList, "allPhoneList");
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        // Job with no parent, so this task's coroutines are not cancelled by any outer job.
        this.scope = JobKt.Job((Job) null);
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        Intrinsics.checkNotNullParameter(allPhoneList, "<set-?>");
        this.allPhoneList = allPhoneList;
        this.searchText = searchText;
        this.activityRef = new WeakReference<>(context);
        // Read back from the weak reference straight after creating it, while context is still
        // held, so it cannot be null here; activity then keeps a strong reference for the task's
        // lifetime.
        context = this.activityRef.get();
        Intrinsics.checkNotNull(context);
        this.activity = context;
    }

    public final ArrayList<VideoItem> getAllPhoneList() {
        ArrayList<VideoItem> allPhoneList = this.allPhoneList;
        if (allPhoneList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allPhoneList");
            throw null;
        }
        return allPhoneList;
    }
}

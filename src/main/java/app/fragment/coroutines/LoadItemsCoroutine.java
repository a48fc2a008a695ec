/*
 * A coroutine body that rebuilds AppsFragment's allApps from the loader's payload. It empties
 * allApps, then copies each payload entry field by field into a new VideoItem on the loader's
 * items list. Finally it adds those items to allApps. Exceptions inside the body are logged, not
 * thrown. The body runs through the coroutine entry points or directly via execute.
 */
package app.fragment.coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import app.transfer.share.VideoItem;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solAppFragment.SolAppFra$Companion$SetListAtStartCoroutine$doInBackground$2", f = "SolAppFra.kt", l = {}, m = "invokeSuspend")
public final class LoadItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemLoader loader;

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Runs a fresh instance's body at once on the calling thread and returns the marker
        // string.
        new LoadItemsCoroutine(loader, continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failed result; Unit passes through.
        ResultKt.throwOnFailure(result);
        try {
            AppsFragment activity = this.loader.activity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // Copies are added only after the loop, so an exception mid-copy leaves allApps empty.
            activity.allApps.clear();
            // Copy every entry of the default list into a fresh item
            int i = 0;
            // Index of the last entry: -1 for an empty payload, which skips the loop. For 3
            // entries it is 2, so i runs 0, 1, 2 and breaks at 2.
            int size = this.loader.getDefList().apps.size() - 1;
            if (size >= 0) {
                while (true) {
                    int next = i + 1;
                    VideoItem item = new VideoItem();
                    item.setTitle(this.loader.getDefList().apps.get(i).title);
                    item.setSubtitle(this.loader.getDefList().apps.get(i).subtitle);
                    item.enabled = this.loader.getDefList().apps.get(i).enabled;
                    item.visible = this.loader.getDefList().apps.get(i).visible;
                    item.timestamp = this.loader.getDefList().apps.get(i).timestamp;
                    item.setSummary(this.loader.getDefList().apps.get(i).summary);
                    item.count = this.loader.getDefList().apps.get(i).count;
                    item.icon = this.loader.getDefList().apps.get(i).icon;
                    this.loader.items.add(item);
                    if (i == size) {
                        break;
                    }
                    i = next;
                }
            }
            ItemLoader itemLoader = this.loader;
            AppsFragment host = itemLoader.activity;
            if (host != null) {
                host.allApps.addAll(itemLoader.items);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        } catch (Exception e) {
            // Any exception, including an uninitialized defList or activity, ends here with a log
            // line and the usual result string.
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e));
        }
        return "GotResult";
    }

    public LoadItemsCoroutine(ItemLoader loader, Continuation<? super LoadItemsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.loader = loader;
    }

    public LoadItemsCoroutine(ItemLoader loader) {
        this(loader, null);
    }

    // Runs the body directly on the calling thread, with no dispatcher.
    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance sharing the same loader.
        return (Continuation<Unit>) (Continuation) new LoadItemsCoroutine(loader, (Continuation) continuation);
    }
}

/*
 * Fills the fragment's allVideoList and dateList for the first load by deep-copying the scope's
 * payload and the stored date headers through a Gson round trip, then replacing the fragment's
 * lists with the copies. The work runs in invokeSuspend; execute and invoke both call it directly
 * with Unit on the caller's thread. Any exception is logged and swallowed, and the marker string
 * "GotResult" comes back either way.
 */
package app.sol.video.fragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import app.events.payload.VideosModel;
import app.store.FileStore;
import app.transfer.share.DateItem;
import com.google.gson.Gson;

// Copies the event payload and the stored date headers into the fragment's lists.
@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solVideoFragment.SolVideosFra$Companion$SetListAtStartCoroutine$doInBackground$2", f = "SolVideosFra.kt", l = {}, m = "invokeSuspend")
public final class SetListAtStartCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ListCoroutineScope scope;

    public SetListAtStartCoroutine2(ListCoroutineScope scope, Continuation<? super SetListAtStartCoroutine2> continuation) {
        super(2, (Continuation) continuation);
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            VideosModel[] videosModelArr = new VideosModel[]{scope.defList};
            ArrayList arrayList = new ArrayList(1);
            for (int i2 = 0; i2 < 1; i2++) {
                VideosModel videosModel = videosModelArr[i2];
                // Serialising to JSON and parsing back yields a new VideosModel, so later edits to
                // the fragment's lists leave scope.defList unchanged.
                arrayList.add((VideosModel) new Gson().fromJson(new Gson().toJson(videosModel, VideosModel.class), VideosModel.class));
            }
            // Both lists are cleared before being replaced, so a failure after this point leaves
            // the fragment with empty lists.
            scope.activity.allVideoList.clear();
            scope.activity.dateList.clear();
            if (!arrayList.isEmpty()) {
                ListCoroutineScope listCoroutineScope = scope;
                // allVideoList is reassigned to the copy's own videos list rather than refilled,
                // so any other holder of the old list keeps it empty.
                listCoroutineScope.activity.allVideoList = ((VideosModel) arrayList.get(0)).videos;
                FileStore fileStore = FileStore.instance;
                Iterable<DateItem> savedDates = FileStore.videoDates;
                // Each saved date header is deep-copied the same way, so edits to dateList do not
                // reach FileStore.videoDates.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(savedDates, 10));
                Iterator<DateItem> it = savedDates.iterator();
                while (it.hasNext()) {
                    arrayList2.add((DateItem) new Gson().fromJson(new Gson().toJson(it.next(), DateItem.class), DateItem.class));
                }
                listCoroutineScope.activity.dateList = arrayList2;
            }
            // The same marker is returned on the error path below.
            return "GotResult";
        } catch (Exception exception) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", exception));
        }
        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        // Builds a fresh instance bound to the same scope for the given continuation.
        return (Continuation<Unit>) (Continuation) new SetListAtStartCoroutine2(scope, (Continuation) dVar);
    }

    @Override
    public Object invoke(Object obj, Object dVar) {
        // Ignores its first argument and runs a fresh instance at once without suspending.
        new SetListAtStartCoroutine2(scope, (Continuation) dVar).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    public SetListAtStartCoroutine2(ListCoroutineScope owner) {
        this(owner, null);
    }

    // Runs the body synchronously on the calling thread and returns "GotResult".
    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}

/*
 * Removes a fragment's selected videos, reached through a FetchScope. Each path is passed to the
 * view model's deleteByPath, and then the first entry with a matching path is taken out of
 * allVideos. The work runs inside invokeSuspend without suspending, and invoke and execute both
 * lead there and return the fixed "GotResult" marker. An exception ends the loop early and is only
 * logged, so entries after the failing one stay in place.
 */
package app.recvideo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.transfer.share.VideoItem;

import java.util.Iterator;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solVidFrag.SolSentVidFragm$Companion$DeleteSelectedData$doInBackground$2", f = "SolSentVidFragm.kt", l = {}, m = "invokeSuspend")
public final class DeleteSentVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FetchScope scope;

    public DeleteSentVideoCoroutine(FetchScope scope,
                                    Continuation<? super DeleteSentVideoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.scope = scope;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation
                ) new DeleteSentVideoCoroutine(this.scope,
                (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        new DeleteSentVideoCoroutine(this.scope, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            for (VideoItem item2 : this.scope.activity.selectedVideos) {
                // Deletion is handed to the view model first, and the list search below runs
                // whether or not that call found anything.
                this.scope.activity.getSolSendViewModel().deleteByPath(item2.subtitle);
                // i counts positions and i2 records the match; with paths [x, y] and target y, i
                // stops at 1 and i2 becomes 1, while with no match i ends at -1 and i2 stays -1.
                Iterator<VideoItem> it = this.scope.activity.allVideos.iterator();
                int i = 0;
                int i2 = -1;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    if (Boolean.valueOf(Intrinsics.areEqual(it.next().subtitle, item2.subtitle))) {
                        i2 = i;
                        break;
                    } else {
                        i = i + 1;
                    }
                }
                // Removal uses i, which equals i2 whenever a match was found.
                if (i2 != -1) {
                    Log.i("restartAgain", "doInBackground: image yes 111 ");
                    this.scope.activity.allVideos.remove(i);
                } else {
                    Log.i("restartAgain", "doInBackground: image yes 222 ");
                }
            }
        } catch (Exception e) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e));
        }
        return "GotResult";
    }

    public DeleteSentVideoCoroutine(FetchScope owner) {
        this(owner, null);
    }

    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}

/*
 * Selects or clears every video of a fragment reached through a SelectAllController, depending on
 * the controller's selectAllFlag. invokeSuspend rebuilds selectedVideos from scratch: it is
 * cleared first, then filled with every entry of videos when selecting. Each entry's enabled flag
 * is set to match. execute and invoke both lead to that body and return the fixed "GotResult"
 * marker.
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

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solVidFrag.SolRecVideoFragm$Companion$SelectAllData$doInBackground$2", f = "SolRecVideoFragm.kt", l = {}, m = "invokeSuspend")
public final class SelectAllCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectAllController controller;

    public SelectAllCoroutine2(SelectAllController target,
                               Continuation<? super SelectAllCoroutine2> continuation) {
        super(2, (Continuation) continuation);
        this.controller = target;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation
                ) new SelectAllCoroutine2(this.controller,
                (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        new SelectAllCoroutine2(this.controller, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // Clearing first means that selecting all twice cannot duplicate entries and that
            // deselecting leaves the list empty.
            this.controller.activity.selectedVideos.clear();
            if (this.controller.selectAllFlag) {
                // With three videos, selectedVideos ends up holding those same three objects, each
                // with enabled set to true.
                for (VideoItem videoItem : this.controller.activity.videos) {
                    videoItem.enabled = true;
                    this.controller.activity.selectedVideos.add(videoItem);
                }
            } else {
                // This path only sets enabled to false, since selectedVideos was already emptied
                // above.
                Iterator<VideoItem> it = this.controller.activity.videos.iterator();
                while (it.hasNext()) {
                    it.next().enabled = false;
                }
            }
        } catch (Exception e) {
            // The catch only logs, so entries handled before the exception keep their new state.
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e));
        }
        return "GotResult";
    }

    public SelectAllCoroutine2(SelectAllController owner) {
        this(owner, null);
    }

    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}

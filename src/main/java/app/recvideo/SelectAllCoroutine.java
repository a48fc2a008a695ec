/*
 * Applies a select-all or clear-all to a RecVideoFragment, chosen by the fromStart flag of its
 * SelectionScope. It first empties selectedVideos. When fromStart is true it enables every video
 * in allVideos and adds each one to selectedVideos; otherwise it disables every video and leaves
 * the selection empty. invoke runs a fresh copy made by create, and execute runs the body directly
 * on the calling thread.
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

import java.util.Iterator;

import app.transfer.share.VideoItem;

@DebugMetadata(
        c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solVidFrag.SolSentVidFragm$Companion$SelectAllData$doInBackground$2",
        f = "SolSentVidFragm.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SelectAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Supplies the fragment and the fromStart flag that chooses the branch.
    public final SelectionScope scope;

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((SelectAllCoroutine) (Continuation) this.create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumption value is rethrown here, before the selection is touched.
        ResultKt.throwOnFailure(result);

        try {
            RecVideoFragment fragment = this.scope.activity;
            if (fragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }

            // Clearing first keeps repeated select-all calls from adding the same videos twice:
            // with 5 videos, two selects in a row still leave 5 entries.
            fragment.selectedVideos.clear();
            if (this.scope.fromStart) {
                fragment = this.scope.activity;
                if (fragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }

                Iterator iterator = ((Iterable) fragment.allVideos).iterator();

                while (iterator.hasNext()) {
                    VideoItem it = (VideoItem) iterator.next();
                    // Items are enabled in place, so every list holding these same objects sees
                    // the change.
                    it.enabled = true;
                    fragment = this.scope.activity;
                    if (fragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }

                    fragment.selectedVideos.add(it);
                }
            } else {
                fragment = this.scope.activity;
                if (fragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }

                Iterator iterator = ((Iterable) fragment.allVideos).iterator();

                while (iterator.hasNext()) {
                    VideoItem hisVideoFilterItem = (VideoItem) iterator.next();
                    // Clearing only flips enabled on each item, because selectedVideos was already
                    // emptied above.
                    hisVideoFilterItem.enabled = false;
                }
            }
        } catch (Exception hisVideoException) {
            // An exception midway leaves the earlier items changed and the rest untouched; it is
            // logged and the marker is still returned.
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", hisVideoException));
        }

        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SelectAllCoroutine(this.scope, (Continuation) completion);
    }

    public SelectAllCoroutine(SelectionScope scope, Continuation<? super SelectAllCoroutine> completion) {
        super(2, (Continuation) completion);
        this.scope = scope;
    }

    public SelectAllCoroutine(SelectionScope owner) {
        this(owner, null);
    }

    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}

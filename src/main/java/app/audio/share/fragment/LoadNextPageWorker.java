/*
 * Copies the next slice of rows from a fragment's allAudios into filteredAudios for a
 * LoadNextPageScope. invokeSuspend walks from lastIndex - 1 for up to maxSelectable + 1 steps,
 * stopping at the end of allAudios, and returns the marker "GotResult". invoke and execute both
 * run that body directly on the calling thread, with no suspension point.
 */
package app.audio.share.fragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import app.transfer.share.VideoItem;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solAudioFrag.SolSentSolAudioFragm$Companion$LoadNextPage$doInBackground$2", f = "SolSentSolAudioFragm.kt", l = {}, m = "invokeSuspend")
public final class LoadNextPageWorker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadNextPageScope loader;


    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // Example: with lastIndex 21 and maxSelectable 10, it starts at 20 and size is 30. The
            // loop then visits rows 20 to 30, which is 11 rows, unless allAudios ends sooner.
            int it = loader.lastIndex - 1;
            int size = loader.activity.maxSelectable + it;
            for (int i = it; i <= size; i++) {
                // stop as soon as the end of the full list is reached
                if (it >= loader.activity.allAudios.size()) {
                    break;
                }
                if (it >= loader.activity.allAudios.size()) {
                    Log.i("pagiListSize", "loadMore: " + it);
                } else {
                    Log.i("pagiListSize", "loadMore: 222222 " + it);

                    // A VideoItem copying the row's title, subtitle and count, with enabled set to
                    // true, is built only for the contains() test below. VideoItem's equals
                    // decides whether the row counts as already present.
                    VideoItem videoItem = new VideoItem();
                    videoItem.setTitle(loader.activity.allAudios.get(it).title);
                    videoItem.setSubtitle(loader.activity.allAudios.get(it).subtitle);
                    videoItem.count = loader.activity.allAudios.get(it).count;
                    videoItem.enabled = true;

                    // The row object from allAudios is what gets added, not the probe item built
                    // above.
                    if (!loader.activity.filteredAudios.contains(videoItem))
                        loader.activity.filteredAudios.add(loader.activity.allAudios.get(it));

                }
                it++;
            }
        } catch (Exception ex) {
            // Any exception ends the copy early and is only logged; rows added before it stay in
            // filteredAudios.
            Log.i("exceptionImageAdapter", "doInBackground: " + ex);
        }
        // The marker is the same whether or not any rows were added.
        return "GotResult";
    }

    public LoadNextPageWorker(LoadNextPageScope loader, Continuation<? super LoadNextPageWorker> completion) {
        // Arity 2 matches Function2's two arguments, the scope and the continuation.
        super(2, (Continuation) completion);
        this.loader = loader;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadNextPageWorker(loader, (Continuation) completion);
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        CoroutineScope coroutineScope = (CoroutineScope) arg1;
        Continuation completion = (Continuation) arg2;
        LoadNextPageWorker loadNextPageWorker = new LoadNextPageWorker(loader, completion);
        Unit unit = Unit.INSTANCE;
        // A fresh worker runs the body at once; its result is dropped and the marker is returned,
        // so callers never see a suspension.
        loadNextPageWorker.invokeSuspend(unit);
        return "GotResult";
    }

    public LoadNextPageWorker(LoadNextPageScope owner) {
        this(owner, null);
    }

    /** Runs the body on the calling thread, as the Kotlin caller's page step. */
    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}

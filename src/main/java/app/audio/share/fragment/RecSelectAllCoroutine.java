/*
 * Selects or deselects every recorded audio in the fragment's full list, depending on the state's
 * selectAllEnabled flag. invokeSuspend first empties selectedAudios. When the flag is set, it
 * marks each allAudios entry enabled and adds it to selectedAudios. Otherwise it only marks each
 * entry as not enabled, leaving the selection empty. Errors are logged and stop the pass partway,
 * and "GotResult" is returned after the try block.
 */
package app.audio.share.fragment;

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
        c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solAudioFrag.SolRecSolAudioFragm$Companion$SelectAllData$doInBackground$2",
        f = "SolRecSolAudioFragm.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RecSelectAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectAllScope state;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        try {
            AudioListFragment fragment = this.state.activity;
            if (fragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
            }

            // Clearing first stops a second select-all from adding entries that were already
            // selected.
            fragment.selectedAudios.clear();
            if (this.state.selectAllEnabled) {
                fragment = this.state.activity;
                if (fragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                }

                VideoItem item;
                // Only allAudios is walked, so entries are selected even if they are not yet in
                // the shown page list.
                for (Iterator<VideoItem> iterator = fragment.allAudios.iterator(); iterator.hasNext(); ) {
                    item = iterator.next();
                    item.enabled = true;
                    AudioListFragment owner = this.state.activity;
                    if (owner == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                    }

                    // The selection holds the same objects as allAudios, in the same order, not
                    // copies.
                    owner.selectedAudios.add(item);
                }
            } else {
                fragment = this.state.activity;
                if (fragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                }

                VideoItem itemall;
                // The update clause runs after each next() in the body, so every entry gets
                // enabled = false; an empty list changes nothing.
                for (Iterator<VideoItem> iterator = fragment.allAudios.iterator(); iterator.hasNext(); itemall.enabled = false) {
                    itemall = iterator.next();
                }
            }
        } catch (Exception e) {
            // A failure midway leaves earlier entries changed and later ones untouched.
            StringBuilder message = new StringBuilder("doInBackground: ");
            message = message.append(e);
            Log.i("exceptionImageAdapter", message.toString());
        }

        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RecSelectAllCoroutine(this.state, (Continuation) completion);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return new RecSelectAllCoroutine(this.state, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public RecSelectAllCoroutine(SelectAllScope state, Continuation<? super RecSelectAllCoroutine> completion) {
        // Arity 2 matches the Function2 interface; the completion may be null.
        super(2, (Continuation) completion);
        this.state = state;
    }

    public RecSelectAllCoroutine(SelectAllScope owner) {
        this(owner, null);
    }

    /** Runs the body on the calling thread, as the Kotlin caller's IO step. */
    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}

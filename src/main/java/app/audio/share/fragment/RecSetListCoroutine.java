/*
 * Fills the fragment's full recorded-audio list at start-up by querying recorded audios through
 * the fragment's context and storing the result in allAudios. The state supplies the fragment.
 * create and invoke build new instances bound to that state, and execute runs the body directly on
 * the calling thread. Errors are logged and leave allAudios as it was.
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

import java.util.ArrayList;

import app.transfer.share.VideoItem;

@DebugMetadata(
        c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solAudioFrag.SolRecSolAudioFragm$Companion$SetListAtStartCoroutine$doInBackground$2",
        f = "SolRecSolAudioFragm.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RecSetListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecSetListScope state;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        try {
            AudioListFragment fragment = this.state.activity;

            if (fragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
            }

            // The list is replaced rather than merged, so code still holding a reference to the
            // old allAudios list will not see the new entries.
            ArrayList<VideoItem> audios = AudioListFragment.queryRecordedAudios(fragment.getFinalContext());
            fragment.allAudios = audios;
        } catch (Exception e) {
            StringBuilder message = new StringBuilder("doInBackground: ");
            message = message.append(e);
            Log.i("exceptionImageAdapter", message.toString());
        }

        // The same string is returned on success and on failure, so callers cannot tell the two
        // apart from this value.
        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RecSetListCoroutine(this.state, (Continuation) completion);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        // Builds a new instance with the same state and runs the body at once with Unit.
        return new RecSetListCoroutine(this.state, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public RecSetListCoroutine(RecSetListScope state, Continuation<? super RecSetListCoroutine> completion) {
        // Arity 2 matches the Function2 interface; the completion may be null.
        super(2, (Continuation) completion);
        this.state = state;
    }

    public RecSetListCoroutine(RecSetListScope owner) {
        this(owner, null);
    }

    /** Runs the body on the calling thread, as the Kotlin caller's IO step. */
    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}

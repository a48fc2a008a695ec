/*
 * Applies select-all or clear-all to the fragment of an AudioListScope. invokeSuspend empties
 * selectedAudios, then, depending on the scope's recreated flag, either marks every item in
 * allAudios enabled and adds it, or marks every item disabled. invoke and execute run this body on
 * the calling thread and return the marker "GotResult".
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

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solAudioFrag.SolSentSolAudioFragm$Companion$SelectAllData$doInBackground$2", f = "SolSentSolAudioFragm.kt", l = {}, m = "invokeSuspend")
public final class SelectAllWorker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioListScope owner;


    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // Clearing first means the select branch rebuilds the list from scratch in allAudios
            // order, while the clear branch leaves it empty; with 5 items the result is 5 selected
            // or 0.
            owner.activity.selectedAudios.clear();
            // When recreated is true every item is enabled and selected; otherwise every item is
            // only disabled.
            if (owner.recreated) {
                for (VideoItem audio : owner.activity.allAudios) {
                    audio.enabled = true;
                    owner.activity.selectedAudios.add(audio);
                }
            } else {
                for (VideoItem item : owner.activity.allAudios) {
                    // Only the enabled flags change here, since selectedAudios was already emptied
                    // above.
                    item.enabled = false;
                }
            }

        } catch (Exception ex) {
            // An exception partway through is only logged; items visited before it keep their new
            // state and the rest stay as they were.
            Log.i("exceptionImageAdapter", "doInBackground: " + ex);
        }
        return "GotResult";
    }

    public SelectAllWorker(AudioListScope owner, Continuation<? super SelectAllWorker> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SelectAllWorker(owner, (Continuation) completion);
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        CoroutineScope coroutineScope = (CoroutineScope) arg1;
        Continuation completion = (Continuation) arg2;
        // A fresh worker runs the body synchronously; its return value is dropped.
        SelectAllWorker selectAllWorker = new SelectAllWorker(owner, completion);
        Unit unit = Unit.INSTANCE;
        selectAllWorker.invokeSuspend(unit);
        return "GotResult";
    }

    public SelectAllWorker(AudioListScope owner) {
        this(owner, null);
    }

    /** Runs the body on the calling thread, as the Kotlin caller's IO step. */
    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}

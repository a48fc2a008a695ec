/*
 * Refreshes the fragment's allAudios from the owner's defList payload. It copies the payload with
 * a Gson round trip, so the fragment gets new objects that are not shared with defList. The owner
 * supplies both the payload and the fragment. The body runs on the calling thread through invoke()
 * or execute(). Failures inside the try block, including the uninitialized-property throws, are
 * only logged, and the body then returns "GotResult".
 */
package app.audio.fragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.events.payload.AudiosPayload;
import app.transfer.share.VideoItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solAudioFragment.SolSolAudioFra$Companion$SetListAtStartCoroutine$doInBackground$2", f = "SolSolAudioFra.kt", l = {}, m = "invokeSuspend")
public final class ListLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Scope object that supplies defList and the fragment whose allAudios is replaced.
    public final ListLoadScope owner;

    // The arity of 2 matches the Function2 this lambda implements.
    public ListLoadCoroutine(ListLoadScope listLoadScope, Continuation<? super ListLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.owner = listLoadScope;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance for each start, so each run gets its own continuation.
        return (Continuation<Unit>) (Continuation) new ListLoadCoroutine(this.owner, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Ignores the scope argument and runs the body at once on a new instance. The body's
        // result is discarded and "GotResult" is returned.
        new ListLoadCoroutine(this.owner, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AudiosPayload audiosPayload;
        // Sits outside the try block, so a failed Result passed in is rethrown rather than logged.
        ResultKt.throwOnFailure(obj);
        try {
            audiosPayload = this.owner.defList;
            if (audiosPayload != null) {
                // The loop runs exactly once. It serializes defList to JSON and parses it back,
                // which gives a one-element list holding an independent copy.
                ArrayList arrayList = new ArrayList(1);
                for (int i = 0; i < 1; i++) {
                    Objects.requireNonNull(audiosPayload);
                    String json = new Gson().toJson(audiosPayload, AudiosPayload.class);
                    Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this, EventBusAudios::class.java)");
                    arrayList.add((AudiosPayload) new Gson().fromJson(json, AudiosPayload.class));
                }
                AudioSelectFragment audioActivity = this.owner.activity;
                if (audioActivity != null) {
                    // clear() empties the old list object before the field is pointed at the copy,
                    // so any other code still holding that old list sees it empty.
                    audioActivity.allAudios.clear();
                    if (!arrayList.isEmpty()) {
                        AudioSelectFragment audioActivity2 = this.owner.activity;
                        if (audioActivity2 != null) {
                            AudiosPayload audiosPayload3 = (AudiosPayload) arrayList.get(0);
                            Intrinsics.checkNotNull(audiosPayload3);
                            ArrayList<VideoItem> arrayList2 = audiosPayload3.audios;
                            Intrinsics.checkNotNullParameter(arrayList2, "<set-?>");
                            // allAudios now refers to the audios list from the copied payload, not
                            // the list inside defList.
                            audioActivity2.allAudios = arrayList2;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("defList");
                throw null;
            }
        } catch (Exception e2) {
            // UninitializedPropertyAccessException is a RuntimeException, so a missing defList or
            // activity ends up here and is only logged.
            Log.i("exceptionAudAdap", Intrinsics.stringPlus("doInBackground: ", e2));
        }
        return "GotResult";
    }

    public ListLoadCoroutine(ListLoadScope owner) {
        // Starts with no continuation, for direct calls through execute().
        this(owner, null);
    }

    /** Runs the body on the calling thread, as the Kotlin caller's IO step. */
    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}

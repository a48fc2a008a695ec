/*
 * Converts the SenderEntity rows held by a SetListAtStartScope into VideoItem entries appended to
 * the fragment's allAudios. Each row's name, path, selection flag, read size and size become the
 * item's title, subtitle, enabled, summary and timestamp. A thumbnail url becomes the category
 * unless it is empty or "default". invoke and execute run this body on the calling thread and
 * return "GotResult".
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

import java.util.Objects;

import app.transfer.share.VideoItem;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solAudioFrag.SolSentSolAudioFragm$Companion$SetListAtStartCoroutine$doInBackground$2", f = "SolSentSolAudioFragm.kt", l = {}, m = "invokeSuspend")
public final class SetListAtStartWorker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SetListAtStartScope owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // len is the last index, so an empty list gives -1 and the loop runs zero times.
            int len = owner.items.size() - 1;
            for (int it = 0; it <= len; it++) {
                VideoItem videoItem = new VideoItem();
                videoItem.setTitle(owner.items.get(it).imageName);
                videoItem.setSubtitle(owner.items.get(it).imagePath);
                videoItem.enabled = owner.items.get(it).isImageSelected;
                videoItem.setSummary(owner.items.get(it).fileReadSize);
                videoItem.timestamp = owner.items.get(it).fileSize;

                // A null audioThumbUrl throws here and the catch ends the loop; an empty url or
                // "default" leaves the category unset.
                if (owner.items.get(it).audioThumbUrl.length() > 0) {
                    if (!Objects.equals(owner.items.get(it).audioThumbUrl, "default")) {
                        videoItem.setCategory(owner.items.get(it).audioThumbUrl);
                    }
                }

                // Items are appended to any already present, so a second run with the same rows
                // would add them again; ListObserver launches this only for the first delivery.
                owner.activity.allAudios.add(videoItem);
            }

        } catch (Exception ex) {
            // An exception stops the conversion and is only logged; items already appended remain.
            Log.i("exceptionImageAdapter", "doInBackground: " + ex);
        }


        return "GotResult";
    }

    public SetListAtStartWorker(SetListAtStartScope owner, Continuation<? super SetListAtStartWorker> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SetListAtStartWorker(owner, (Continuation) completion);
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        CoroutineScope coroutineScope = (CoroutineScope) arg1;
        Continuation completion = (Continuation) arg2;
        // A fresh worker runs the body at once and its result is dropped.
        SetListAtStartWorker setListAtStartCoroutine = new SetListAtStartWorker(owner, completion);
        Unit unit = Unit.INSTANCE;
        setListAtStartCoroutine.invokeSuspend(unit);
        return "GotResult";
    }

    public SetListAtStartWorker(SetListAtStartScope owner) {
        this(owner, null);
    }

    /** Runs the body on the calling thread, as the Kotlin caller's IO step. */
    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}

/*
 * Deletes the files behind the recorded audios the fragment has selected and keeps its full list
 * in step. invokeSuspend walks selectedAudios, treats each item's subtitle as a file path, and
 * skips paths that do not exist. When a delete succeeds, it removes the first allAudios entry with
 * that path. For every existing file, successful or not, it broadcasts a media-scanner scan
 * request through the fragment's context. Errors are logged and end the loop, and "GotResult" is
 * returned after the try block.
 */
package app.audio.share.fragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.Iterator;

import app.transfer.share.VideoItem;

@DebugMetadata(
        c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solAudioFrag.SolRecSolAudioFragm$Companion$DeleteSelectedData$doInBackground$2",
        f = "SolRecSolAudioFragm.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RecDeleteSelectedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecDeleteScope scope;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        try {
            AudioListFragment fragment = this.scope.activity;
            if (fragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
            }

            VideoItem reItem;
            // The iterator is taken once, so reassigning fragment inside the loop does not change
            // which list is walked. selectedAudios itself is left as it was.
            Iterator<VideoItem> selectedIterator = fragment.selectedAudios.iterator();
            while (selectedIterator.hasNext()) {
                reItem = selectedIterator.next();
                File recfile = new File(reItem.subtitle);
                // Missing files are skipped entirely: no list change and no broadcast.
                if (recfile.exists()) {
                    boolean deletedOrNot = recfile.delete();
                    // A failed delete leaves the entry in allAudios but still falls through to the
                    // scan broadcast below.
                    if (deletedOrNot) {
                        Log.i("deletedOrNot", Intrinsics.stringPlus("doInBackground: ", Boolean.valueOf(deletedOrNot)));

                        fragment = this.scope.activity;
                        if (fragment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                        }

                        // position of the deleted file in the full list, -1 if absent
                        int index = -1;
                        int i = 0;
                        Iterator<VideoItem> audioIterator = fragment.allAudios.iterator();

                        while (audioIterator.hasNext()) {
                            VideoItem it = audioIterator.next();
                            // Example: allAudios paths [x, y, z] with y deleted. x raises i to 1,
                            // y sets index to 1, and remove(1) drops y.
                            if (!Intrinsics.areEqual(it.subtitle, reItem.subtitle)) {
                                ++i;
                            } else {
                                index = i;
                                break;
                            }
                        }

                        if (index != -1) {
                            fragment = this.scope.activity;
                            if (fragment == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                            }

                            fragment.allAudios.remove(index);
                        }
                    }

                    // The scan request lets the media store refresh its entry for this path. It is
                    // sent only for files that existed when this item was checked.
                    Intent intnrecfile = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    Uri uripath = Uri.fromFile(recfile);
                    intnrecfile.setData(uripath);
                    fragment = this.scope.activity;
                    if (fragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                    }

                    // If getFinalContext or sendBroadcast fails, the catch below handles it like
                    // any other error and the remaining items are not processed.
                    Context appContext = fragment.getFinalContext();
                    appContext.sendBroadcast(intnrecfile);
                }
            }
        } catch (Exception e) {
            // Items processed before a failure stay deleted and removed from allAudios; later
            // items are not touched.
            StringBuilder message = new StringBuilder("doInBackground: ");
            message = message.append(e);
            Log.i("exceptionImageAdapter", message.toString());
        }

        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RecDeleteSelectedCoroutine(this.scope, (Continuation) completion);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        // Builds a new instance with the same scope and runs the body at once with Unit, without
        // scheduling it.
        return new RecDeleteSelectedCoroutine(this.scope, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public RecDeleteSelectedCoroutine(RecDeleteScope scope, Continuation<? super RecDeleteSelectedCoroutine> completion) {
        // Arity 2 matches the Function2 interface; the completion may be null.
        super(2, (Continuation) completion);
        this.scope = scope;
    }

    public RecDeleteSelectedCoroutine(RecDeleteScope owner) {
        this(owner, null);
    }

    /** Runs the body on the calling thread, as the Kotlin caller's IO step. */
    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}

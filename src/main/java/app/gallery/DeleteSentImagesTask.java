/*
 * For each item in a RecImagesFragment's selectedImages, removes the record for its subtitle path
 * through the fragment's view model with deleteByPath. It then removes the first allImages entry
 * whose subtitle matches. No File calls are made here; storage changes go only through
 * deleteByPath. execute, invoke and create follow the same pattern as the other tasks, every path
 * returns "GotResult", and an exception stops the loop and is only logged.
 */
package app.gallery;

import kotlin.ResultKt;

import android.util.Log;

import app.transfer.share.VideoItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "com.example.beamapp.history.imgFrag.SentImageFragm$Companion$DeleteSelectedData$doInBackground$2", f = "SentImageFragm.kt", l = {}, m = "invokeSuspend")
public final class DeleteSentImagesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityScope scope;

    // Builds a task with no continuation, for direct use through execute.
    public DeleteSentImagesTask(ActivityScope scope) { this(scope, null); }

    // Runs the body synchronously on the caller's thread with Unit as the resumed value.
    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public DeleteSentImagesTask(ActivityScope scope, Continuation<? super DeleteSentImagesTask> continuation) {
        super(2, (Continuation) continuation);
        this.scope = scope;
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        new DeleteSentImagesTask(this.scope, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Only a Result failure throws; the Unit passed in by execute and invoke does not.
        ResultKt.throwOnFailure(obj);
        try {
            RecImagesFragment recImagesFragment = this.scope.activity;
            if (recImagesFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            Iterator<VideoItem> iterator = recImagesFragment.selectedImages.iterator();
            while (iterator.hasNext()) {
                VideoItem next = iterator.next();
                RecImagesFragment recImagesFragment2 = this.scope.activity;
                if (recImagesFragment2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                // Called for every selected item before the list search, whether or not allImages
                // holds a match.
                recImagesFragment2.getSolSendViewModel().deleteByPath(next.subtitle);
                RecImagesFragment recImagesFragment3 = this.scope.activity;
                if (recImagesFragment3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                List<VideoItem> list = recImagesFragment3.allImages;
                Iterator<VideoItem> imageIterator = list.iterator();
                // index counts entries passed and a match breaks before incrementing, so for
                // subtitles [x, y] and target y it ends at 1; with no match it is set to -1.
                int index = 0;
                while (true) {
                    if (!imageIterator.hasNext()) {
                        index = -1;
                        break;
                    } else if (Boolean.valueOf(Intrinsics.areEqual(imageIterator.next().subtitle, next.subtitle)).booleanValue()) {
                        break;
                    } else {
                        index++;
                    }
                }
                if (index != -1) {
                    // The two log messages tell whether a matching list entry was found for the
                    // deleted path.
                    Log.i("restartAgain", "doInBackground: image yes 111 ");
                    RecImagesFragment recImagesFragment4 = this.scope.activity;
                    if (recImagesFragment4 != null) {
                        // Only the first entry with that subtitle is removed; duplicates stay.
                        recImagesFragment4.allImages.remove(index);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                } else {
                    Log.i("restartAgain", "doInBackground: image yes 222 ");
                }
            }
        } catch (Exception e) {
            // Items after the failing one get neither deleteByPath nor list removal.
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e));
        }
        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Coroutine factory: a new task sharing this scope, with the given continuation.
        return (Continuation<Unit>) (Continuation) new DeleteSentImagesTask(this.scope, (Continuation) continuation);
    }
}

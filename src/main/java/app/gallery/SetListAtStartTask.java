/*
 * Loads the full image list through RecentImagesFragment.Companion.getAllImages with the
 * fragment's context and assigns it to allImages, replacing the list object rather than editing
 * it. invoke and invokeSuspend both run this body inline, and invoke never builds a new task.
 * Every path returns "GotResult". On failure allImages is left as it was and the exception is
 * logged.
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

import java.util.ArrayList;

@DebugMetadata(c = "com.example.beamapp.history.imgFrag.RecImgFragm$Companion$SetListAtStartCoroutine$doInBackground$2", f = "RecImgFragm.kt", l = {}, m = "invokeSuspend")
public final class SetListAtStartTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SetListAtStartScope scope;

    public SetListAtStartTask(SetListAtStartScope scope) { this(scope, null); }

    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public SetListAtStartTask(SetListAtStartScope scope, Continuation<? super SetListAtStartTask> continuation) {
        super(2, (Continuation) continuation);
        this.scope = scope;
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        SetListAtStartScope scope = this.scope;
        Continuation completion = (Continuation) continuation;
        if (completion != null) {
            completion.getContext();
        }
        // Unit is never a Result failure, so this never throws.
        ResultKt.throwOnFailure(Unit.INSTANCE);
        try {
            RecentImagesFragment recentImagesFragment = scope.activity;
            if (recentImagesFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // The scope's fragment supplies the context passed to the lookup.
            ArrayList<VideoItem> arrayList = RecentImagesFragment.Companion.getAllImages(recentImagesFragment.getFinalContext());
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            // Code still holding the previous list object keeps seeing the old contents after this
            // swap.
            recentImagesFragment.allImages = arrayList;
        } catch (Exception e) {
            // Any exception, including one from getAllImages, leaves the previous allImages in
            // place.
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: image ", e));
        }
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            RecentImagesFragment recentImagesFragment = this.scope.activity;
            if (recentImagesFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            ArrayList<VideoItem> arrayList = RecentImagesFragment.Companion.getAllImages(recentImagesFragment.getFinalContext());
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            // Same assignment as in invoke; both entry points end with the same allImages result.
            recentImagesFragment.allImages = arrayList;
        } catch (Exception e) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: image ", e));
        }
        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Coroutine factory: a new task on the same scope with the given continuation.
        return (Continuation<Unit>) (Continuation) new SetListAtStartTask(this.scope, (Continuation) continuation);
    }
}

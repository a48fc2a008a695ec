/*
 * Loads the fragment's full video list by replacing its videos field with the result of
 * VideoListFragment.loadVideos for the fragment's context. Unlike the sibling coroutines, invoke
 * runs the loading body itself instead of delegating to a new instance. So invoke, invokeSuspend
 * and execute each perform the same load independently. A failure while loading is logged and
 * leaves the previous list in place.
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

import app.transfer.share.VideoItem;

import java.util.ArrayList;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solVidFrag.SolRecVideoFragm$Companion$SetListAtStartCoroutine$doInBackground$2", f = "SolRecVideoFragm.kt", l = {}, m = "invokeSuspend")
public final class SetListAtStartCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    // Scope whose activity field is the fragment whose videos list gets replaced.
    public final SetListAtStartScope scope;

    public SetListAtStartCoroutine2(SetListAtStartScope scope,
                                    Continuation<? super SetListAtStartCoroutine2> continuation) {
        super(2, (Continuation) continuation);
        this.scope = scope;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation
                ) new SetListAtStartCoroutine2(this.scope,
                (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        SetListAtStartScope scope = this.scope;
        Continuation completion = (Continuation) continuation;
        // Only reads the completion's context and ignores the value, so a null completion is
        // allowed.
        if (completion != null) {
            completion.getContext();
        }
        // Passing Unit means this check does not fail here; it mirrors the check at the start of
        // invokeSuspend.
        ResultKt.throwOnFailure(Unit.INSTANCE);
        try {
            VideoListFragment videoListFragment = scope.activity;
            ArrayList<VideoItem> videoItems =
                    VideoListFragment.loadVideos(videoListFragment.getFinalContext());
            // A null result from loadVideos throws here and is caught below, so videos is not set
            // to null.
            Intrinsics.checkNotNullParameter(videoItems, "<set-?>");
            videoListFragment.videos = videoItems;
        } catch (Exception e) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e));
        }
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            VideoListFragment videoListFragment = this.scope.activity;
            ArrayList<VideoItem> videoItems =
                    VideoListFragment.loadVideos(videoListFragment.getFinalContext());
            Intrinsics.checkNotNullParameter(videoItems, "<set-?>");
            videoListFragment.videos = videoItems;
        } catch (Exception e) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e));
        }
        return "GotResult";
    }

    public SetListAtStartCoroutine2(SetListAtStartScope owner) {
        this(owner, null);
    }

    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}

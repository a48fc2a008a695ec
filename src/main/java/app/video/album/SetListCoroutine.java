/*
 * Copies the album list held by a SetListAtStartCoroutine and installs the copy as the album list
 * of that scope's fragment. It never suspends: invoke and execute both call invokeSuspend
 * directly, so the work runs on the calling thread, and each returns the fixed string "GotResult"
 * when it finishes.
 */
package app.video.album;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.events.bucket.AlbumItem;
import app.events.payload.SolDefList;

import com.google.gson.Gson;

import java.util.ArrayList;

/* compiled from: SolVideosAlbumFra.kt */
@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solVideoFragment.vidAlbum.SolVideosAlbumFra$Companion$SetListAtStartCoroutine$doInBackground$2", f = "SolVideosAlbumFra.kt", l = {}, m = "invokeSuspend")
public final class SetListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SetListAtStartCoroutine scope;

    public SetListCoroutine(SetListAtStartCoroutine scope, Continuation<? super SetListCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.scope = scope;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call yields a fresh instance bound to the same scope; the incoming receiver object
        // is ignored.
        return (Continuation<Unit>) (Continuation) new SetListCoroutine(this.scope, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        SetListCoroutine coroutine = (SetListCoroutine) (Continuation) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws only if obj is a failed Result; invoke and execute pass Unit, which goes through.
        ResultKt.throwOnFailure(obj);
        try {
            SolDefList[] buckets = new SolDefList[1];
            SolDefList defList = this.scope.defList;
            if (defList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("defList");
                throw null;
            }
            buckets[0] = defList;
            ArrayList<SolDefList> list = new ArrayList<>(1);
            // Copies each bucket through a Gson round trip
            for (int index = 0; index < 1; index++) {
                // Gson builds new objects from the JSON, so the fragment ends up with a list
                // separate from the scope's defList.
                String json = new Gson().toJson(buckets[index], SolDefList.class);
                list.add(new Gson().fromJson(json, SolDefList.class));
            }
            VideosAlbumFragment videosAlbumFragment = this.scope.activity;
            if (videosAlbumFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // Emptied before the copy is installed, so if a later step throws, the fragment keeps
            // an empty list.
            videosAlbumFragment.albums.clear();
            if (!list.isEmpty()) {
                VideosAlbumFragment videosAlbumFragment2 = this.scope.activity;
                if (videosAlbumFragment2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                SolDefList firstBucket = list.get(0);
                Intrinsics.checkNotNull(firstBucket);
                ArrayList<AlbumItem> arrayList = firstBucket.videoBuckets;
                Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
                // Replaces the field instead of refilling the old list, so anything still holding
                // the previous list sees it emptied. Example: a defList with three albums leaves
                // albums as a new three-item list.
                videosAlbumFragment2.albums = arrayList;
            }
        } catch (Exception exception) {
            // Any Exception, including the uninitialized-property ones above, is logged and the
            // method still returns normally.
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", exception));
        }
        return "GotResult";
    }

    public SetListCoroutine(SetListAtStartCoroutine owner) {
        this(owner, null);
    }

    public final Object execute() {
        // Runs the body at once with Unit as the resumed value, outside any dispatcher.
        return invokeSuspend(Unit.INSTANCE);
    }
}

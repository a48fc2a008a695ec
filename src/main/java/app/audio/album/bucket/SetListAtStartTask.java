/*
 * Copies a bucket payload through a Gson round trip and makes the copy's bucket list the
 * fragment's albumList, so later edits to albumList do not reach the holder's payload. The body
 * runs synchronously through execute or invoke and returns the string GotResult. Errors during the
 * copy are logged, not thrown.
 */
package app.audio.album.bucket;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.google.gson.Gson;

import app.events.bucket.AlbumItem;
import app.events.payload.AudioBucketsPayload;

import java.util.ArrayList;

public final class SetListAtStartTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BucketHolder bucketHolder;

    public SetListAtStartTask(BucketHolder holder, Continuation<? super SetListAtStartTask> completion) {
        super(2, (Continuation) completion);
        this.bucketHolder = holder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SetListAtStartTask(this.bucketHolder, (Continuation) completion);
    }

    @Override // f.h.a.c_2
    public final Object invoke(Object obj, Object obj2) {
        // Ignores obj and runs a fresh task to completion on the calling thread instead of
        // suspending.
        new SetListAtStartTask(this.bucketHolder, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            ArrayList solAudList = new ArrayList(1);
            // The loop runs once, so solAudList holds exactly one copy.
            for (int i = 0; i < 1; i++) {
                // Serialised before albumList is cleared, so the clear cannot empty the source,
                // even when albumList and defList.audioBuckets are the same list.
                String json = new Gson().toJson(this.bucketHolder.defList, AudioBucketsPayload.class);
                Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this, EventBusAudiosBuckets::class.java)");
                Object fromJson = new Gson().fromJson(json, AudioBucketsPayload.class);
                solAudList.add(fromJson);
            }
            // If anything below throws, for example because the copy's audioBuckets is null,
            // albumList is left cleared and empty.
            this.bucketHolder.activity.albumList.clear();
            if (true ^ solAudList.isEmpty()) {
                AudioAlbumFragment audioAlbumFragment = this.bucketHolder.activity;
                AudioBucketsPayload payload = (AudioBucketsPayload) solAudList.get(0);
                Intrinsics.checkNotNull(payload);
                ArrayList<AlbumItem> arrayList = payload.audioBuckets;
                Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
                audioAlbumFragment.albumList = arrayList;
            }
        } catch (Exception e) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e));
        }
        return "GotResult";
    }

    public SetListAtStartTask(BucketHolder owner) {
        this(owner, null);
    }

    /** Runs the body on the calling thread, as the Kotlin caller's IO step. */
    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}

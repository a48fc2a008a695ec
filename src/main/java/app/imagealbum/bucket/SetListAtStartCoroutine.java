/*
 * Replaces the fragment's bucketList with a copy of the default payload's imageBuckets. The copy
 * is made by writing the payload to JSON with Gson and parsing it back, so the fragment gets new
 * AlbumItem objects. Later edits to their count or selected fields therefore leave the default
 * payload as it was. As in SelectSingleBucketCoroutine, the work runs synchronously in
 * invokeSuspend and returns a marker string.
 */
package app.imagealbum.bucket;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.util.Log;


import app.events.bucket.AlbumItem;
import app.events.payload.ImageBucketsPayload;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solImageFragment.imgAlbum.SolSolImgAlbumFra$Companion$SetListAtStartCoroutine$doInBackground$2", f = "SolSolImgAlbumFra.kt", l = {}, m = "invokeSuspend")
public final class SetListAtStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DefaultListScope scope;

    public SetListAtStartCoroutine(DefaultListScope defaultListScope) { this(defaultListScope, null); }

    // Runs the body at once on the calling thread.
    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public SetListAtStartCoroutine(DefaultListScope defaultListScope, Continuation<? super SetListAtStartCoroutine> completion) {
        super(2, (Continuation) completion);
        this.scope = defaultListScope;
    }


    @Override
    public Object invoke(Object y1, Object d) {
        CoroutineScope yVar = (CoroutineScope) y1;
        Continuation dVar = (Continuation) d;
        // Builds a fresh instance bound to the given continuation and runs its body at once.
        new SetListAtStartCoroutine(this.scope, dVar).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SetListAtStartCoroutine(this.scope, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        try {

            // A one-element array, so the copy loop below runs exactly once.
            ImageBucketsPayload[] arrayOfBucketItem1 = {
                    scope.defList
            };

            // deep copy of the default list through a JSON round trip
            Collection collection2 = new ArrayList(arrayOfBucketItem1.length);
            for (int index = 0; index < arrayOfBucketItem1.length; ++index) {
                ImageBucketsPayload bucketItem = arrayOfBucketItem1[index];
                // A null defList throws here; the catch below logs it and bucketList stays
                // untouched.
                Objects.requireNonNull(bucketItem);
                String json = new Gson().toJson(bucketItem, ImageBucketsPayload.class);

                Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this, EventBusImageBuckets::class.java)");
                // Parsing the JSON gives a new payload object with its own list and items.
                Object fromJson = new Gson().fromJson(json, ImageBucketsPayload.class);

                collection2.add(((ImageBucketsPayload) fromJson)); // add to collection2
            }

            // The old list object is emptied in place before the field is repointed, so anything
            // still holding that object sees it empty.
            scope.activity.bucketList.clear();
            if (!((List) collection2).isEmpty()) {
                ArrayList<AlbumItem> arrayList1 = ((ImageBucketsPayload) ((List) collection2).get(0)).imageBuckets;
                // If the copy has no imageBuckets, this throws; the catch below logs it, and
                // bucketList is left as the cleared old list.
                Intrinsics.checkNotNullParameter(arrayList1, "<set-?>");
                scope.activity.bucketList = arrayList1;
            }


        } catch (Exception e) {
            // Logged and swallowed; the marker string is still returned.
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e));
        }
        return "GotResult";
    }
}

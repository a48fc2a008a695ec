/*
 * Reloads the image data of an ImageSelectFragment2 from a PageLoader, as a coroutine body. It
 * copies source.defList through Gson and clears the activity's allImageList and dateGroups. It
 * then replaces allImageList with the copy's images and dateGroups with JSON copies of each
 * DateItem in FileStore.imageDates. An unset defList or activity raises
 * UninitializedPropertyAccessException, which the catch logs. The result is always "GotResult",
 * and execute() runs the body directly on the calling thread.
 */
package app.image.select;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import android.util.Log;

import java.util.ArrayList;

import app.store.FileStore;
import app.events.payload.ImagesModel;
import app.transfer.share.DateItem;
import com.google.gson.Gson;

@DebugMetadata(c="com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solImageFragment.SolImageFra$Companion$SetListAtStartCoroutine$doInBackground$2", f="SolImageFra.kt", l={}, m="invokeSuspend")
public final class SetListAtStartTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PageLoader source;

    public SetListAtStartTask(PageLoader source) { this(source, null); }

    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public SetListAtStartTask(PageLoader source, Continuation<? super SetListAtStartTask> continuation) {
        super(2, (Continuation) continuation);
        this.source= source;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        Continuation continuation = (Continuation)object2;
        new SetListAtStartTask(this.source, continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetListAtStartTask(this.source, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);

        try {
            // A single-element array lets the copy loop below handle the one model.
            ImagesModel[] models = new ImagesModel[1];
            ImagesModel def= this.source.defList;
            // An unset defList throws before anything is cleared, so the activity's lists keep
            // their old contents.
            if (def==null) {
                Intrinsics.throwUninitializedPropertyAccessException("defList");
                throw null;
            }
            models[0] = def;

            // copy the model through a JSON round trip
            ArrayList<ImagesModel> list = new ArrayList<>(1);
            for (int n = 0; n < 1; n++) {
                ImagesModel imagesModel = models[n];
                // Serialising and parsing back creates new objects, so changes made through the
                // copy do not reach defList.
                String str= new Gson().toJson(imagesModel,ImagesModel.class);
                Intrinsics.checkNotNullExpressionValue(str, "Gson().toJson(this, EventBusImages::class.java)");
                list.add((ImagesModel) new Gson().fromJson(str,ImagesModel.class));
            }

            ImageSelectFragment2 u= this.source.activity;
            if (u==null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;

            }
            // Both lists are cleared before the refill below, which runs only when the copy list
            // is not empty.
            u.allImageList.clear();
            u= this.source.activity;
            if (u==null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;

            }
            u.dateGroups.clear();
            if (!list.isEmpty()) {
                u= this.source.activity;
                if (u==null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;

                }
                ImagesModel imagesModel= list.get(0);
                Intrinsics.checkNotNull(imagesModel);
                // This replaces the list object instead of refilling the one cleared above, so
                // anything still holding the old list sees it empty.
                u.allImageList=imagesModel.images;

                Iterable dates = FileStore.imageDates;
                // The initial capacity is the collection's size, or 10 when the iterable is not a
                // Collection.
                ArrayList<DateItem> copies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dates, 10));

                for (DateItem dateItem : (Iterable<DateItem>) dates) {
                    // Each date group is copied the same way, so later edits to height or enabled
                    // do not change the shared FileStore.imageDates entries.
                    String json = new Gson().toJson(dateItem, DateItem.class);
                    copies.add((DateItem) new Gson().fromJson(json, DateItem.class));
                }

                u = this.source.activity;
                if (u==null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;

                }

                // dateGroups is set last, so an exception during the copy leaves it cleared.
                u.dateGroups=copies;
            }

        }
        catch (Exception exception) {

            // Failures are only logged; the caller gets the same result either way.
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: image ", exception));
        }


        return "GotResult";

    }


}

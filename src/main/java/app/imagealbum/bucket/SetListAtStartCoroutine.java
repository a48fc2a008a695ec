package app.imagealbum.bucket;

import android.util.Log;

import b.a.y;

import app.sharing.files.transfer.share.models.album.AlbumItem;
import app.sharing.files.transfer.share.models.events.EventBusImageBuckets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

@f.f.j.a.e_2(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solImageFragment.imgAlbum.SolSolImgAlbumFra$Companion$SetListAtStartCoroutine$doInBackground$2", f = "SolSolImgAlbumFra.kt", l = {}, m = "invokeSuspend")
public final class SetListAtStartCoroutine extends f.f.j.a.h_2 implements f.h.a.c_2 {
    public final DefaultListScope scope;

    public SetListAtStartCoroutine(DefaultListScope defaultListScope, f.f.d_2<? super SetListAtStartCoroutine> completion) {
        super(2, (f.f.d_2) completion);
        this.scope = defaultListScope;
    }


    @Override
    public Object b(Object y1, Object d) {
        y yVar = (y) y1;
        f.f.d_2 dVar = (f.f.d_2) d;
        new SetListAtStartCoroutine(this.scope, dVar).f(f.d_2.a);
        return "GotResult";
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object value, f.f.d_2<?> completion) {
        return (f.f.d_2<f.d_2>) (f.f.d_2) new SetListAtStartCoroutine(this.scope, (f.f.d_2) completion);
    }

    @Override
    public final Object f(Object result) {
        e.e.b.c.a.w0(result);

        try {

            // The single default list is wrapped in an array so the copy loop below handles it
            // like a collection.
            EventBusImageBuckets[] arrayOfBucketItem1 = {
                    scope.defList
            };

            // deep copy of the default list through a JSON round trip
            Collection collection2 = new ArrayList(arrayOfBucketItem1.length);
            for (int index = 0; index < arrayOfBucketItem1.length; ++index) {
                EventBusImageBuckets bucketItem = arrayOfBucketItem1[index];
                Objects.requireNonNull(bucketItem);
                // Serializing and parsing with Gson gives a new object graph, so later edits to
                // bucketList do not change defList.
                String json = new e.e.d.i().e(bucketItem, EventBusImageBuckets.class);

                // This check fails if toJson returned null.
                f.h.b.d_2.c(json, "Gson().toJson(this, EventBusImageBuckets::class.java)");
                Object fromJson = new e.e.d.i().b(json, EventBusImageBuckets.class);

                collection2.add(((EventBusImageBuckets) fromJson)); // add to collection2
            }

            // bucketList is emptied first, so if the copy is empty or an exception is thrown, the
            // fragment keeps an empty list.
            scope.activity.bucketList.clear();
            if (!((List) collection2).isEmpty()) {
                // Only the first entry is used; the array always holds exactly one.
                ArrayList<AlbumItem> arrayList1 = ((EventBusImageBuckets) ((List) collection2).get(0)).buckets;
                f.h.b.d_2.d(arrayList1, "<set-?>");
                scope.activity.bucketList = arrayList1;
            }


        } catch (Exception e) {
            Log.i("exceptionImageAdapter", f.h.b.d_2.g("doInBackground: ", e));
        }
        return "GotResult";
    }
}

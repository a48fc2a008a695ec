package app.gallery;

import android.util.Log;

import java.util.List;

import app.sender.data.SenderEntity;
import app.transfer.share.VideoItem;
import f.h.b.d_2;

/**
 * Turns every stored entity into a list item, in order, and appends it to the fragment's
 * allImages.
 */
@f.f.j.a.e_2(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solImgFrag.SolSentImageFragm$Companion$SetListAtStartCoroutine$doInBackground$2", f = "SolSentImageFragm.kt", l = {}, m = "invokeSuspend")
public final class LoadListCoroutine extends f.f.j.a.h_2 implements f.h.a.c_2 {

    public LoadListCoroutine(ImageLoadScope imageLoadScope, f.f.d_2<? super LoadListCoroutine> continuation) {
        super(2, (f.f.d_2) continuation);
        this.listScope = imageLoadScope;
    }
    
    public final ImageLoadScope listScope;

    @Override
    public Object b(Object p1, Object p2) {
        b.a.y scope = (b.a.y) p1;
        f.f.d_2 continuation = (f.f.d_2) p2;
        new LoadListCoroutine(this.listScope, continuation).f(f.d_2.a);
        return "GotResult";
    }

    // Converts every stored entity into a list item and appends it to allImages.
    @Override
    public final Object f(Object result) {
        e.e.b.c.a.w0(result);
        int index = 0;
        try {
            List<SenderEntity> entities = this.listScope.images;
            d_2.b(entities);
            // last is -1 for an empty list, so nothing is added. Otherwise the loop runs for index
            // 0..last and returns after last.
            int last = entities.size() - 1;
            if (last >= 0) {
                while (true) {
                    int next = index + 1;
                    VideoItem info = new VideoItem();
                    entities = this.listScope.images;
                    d_2.b(entities);

                    // The list and the entity are re-read for every field. Each field comes from
                    // the same index.
                    SenderEntity entity = entities.get(index);
                    d_2.b(entity);

                    info.setTitle(entity.imageName);
                    entities = this.listScope.images;
                    d_2.b(entities);

                    entity = entities.get(index);
                    d_2.b(entity);

                    info.setSubtitle(entity.imagePath);
                    entities = this.listScope.images;
                    d_2.b(entities);

                    entity = entities.get(index);
                    d_2.b(entity);

                    info.enabled = entity.isImageSelected;
                    entities = this.listScope.images;
                    d_2.b(entities);
                    entity = entities.get(index);
                    d_2.b(entity);

                    info.setSummary(entity.fileReadSize);
                    entities = this.listScope.images;
                    d_2.b(entities);

                    entity = entities.get(index);
                    d_2.b(entity);

                    info.timestamp = entity.fileSize;
                    RecImagesFragment fragment = this.listScope.fragment;

                    if (fragment == null) {
                        d_2.h("activity");
                        throw null;
                    }

                    // allImages is only appended to here, so running twice on one fragment adds
                    // every entity again.
                    fragment.allImages.add(info);

                    if (index == last) {
                        return "GotResult";
                    }
                    index = next;
                }
            }
        } catch (Exception exception) {
            String tag = "exceptionImageAdapter";
            StringBuilder message = new StringBuilder();
            message.append("doInBackground: image ");
            message.append(exception);
            Log.i(tag, message.toString());
        }

        return "GotResult";
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object value, f.f.d_2<?> completion) {
        return (f.f.d_2<f.d_2>) (f.f.d_2) new LoadListCoroutine(this.listScope, (f.f.d_2) completion);
    }



}

package app.gallery;

import android.util.Log;

import java.util.Iterator;

import app.transfer.share.VideoItem;
import f.h.b.d_2;

/**
 * Sets enabled on every item of allImages to the scope's selected flag, and rebuilds
 * selectedImages to match.
 */
@f.f.j.a.e_2(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solImgFrag.SolSentImageFragm$Companion$SelectAllData$doInBackground$2", f = "SolSentImageFragm.kt", l = {}, m = "invokeSuspend")
public final class SelectAllCoroutine extends f.f.j.a.h_2 implements f.h.a.c_2 {

    public final ImageSelectionLoader selectAllScope;

    public SelectAllCoroutine(ImageSelectionLoader imageSelectionLoader, f.f.d_2<? super SelectAllCoroutine> continuation) {
        super(2, (f.f.d_2) continuation);
        this.selectAllScope = imageSelectionLoader;
    }


    @Override
    public Object b(Object p1, Object p2) {
        b.a.y scope = (b.a.y) p1;
        f.f.d_2 continuation = (f.f.d_2) p2;
        new SelectAllCoroutine(this.selectAllScope, continuation).f(f.d_2.a);
        return "GotResult";
    }

    @Override
    public final Object f(Object result) {
        e.e.b.c.a.w0(result);
        try {
            RecImagesFragment fragment = this.selectAllScope.activity;
            if (fragment == null) {
                d_2.h("activity");
                throw null;
            }

            // Cleared in both branches. Deselecting leaves selectedImages empty, and selecting
            // never adds an item twice.
            fragment.selectedImages.clear();
            if(this.selectAllScope.selected){
                fragment = this.selectAllScope.activity;
                if(fragment == null){
                    d_2.h("activity");
                    throw null;
                }

                // Each item is flagged and added in one pass. An exception partway leaves earlier
                // items selected and later ones unchanged.
                for (VideoItem it : fragment.allImages) {
                    it.enabled = true;
                    if(this.selectAllScope.activity == null){
                        d_2.h("activity");
                        throw null;

                    }

                    this.selectAllScope.activity.selectedImages.add(it);
                }
            }else{
                fragment = this.selectAllScope.activity;
                if(fragment == null){
                    d_2.h("activity");
                    throw null;
                }

                // selectedImages is already empty here. Only the flags need resetting.
                Iterator<VideoItem> iterator = fragment.allImages.iterator();
                while(iterator.hasNext()){
                    iterator.next().enabled = false;
                }
            }

        } catch (Exception exception) {
            String tag = "exceptionImageAdapter";
            StringBuilder message = new StringBuilder();
            message.append("doInBackground: ");
            message.append(exception);
            Log.i(tag, message.toString());
        }


        return "GotResult";
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object value, f.f.d_2<?> completion) {
        return (f.f.d_2<f.d_2>) (f.f.d_2) new SelectAllCoroutine(this.selectAllScope, (f.f.d_2) completion);
    }
}

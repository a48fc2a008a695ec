/*
 * Applies a select-all or clear-all choice to a RecImagesFragment, using the fragment and the flag
 * held by an ImageSelectionLoader. invokeSuspend first empties selectedImages. On select it marks
 * every item of allImages enabled and adds each one to selectedImages. On deselect it marks every
 * item disabled and leaves selectedImages empty. The body never suspends: execute and invoke run
 * it directly and return "GotResult". Exceptions are logged under "exceptionImageAdapter".
 */
package app.gallery;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import java.util.Iterator;

import app.transfer.share.VideoItem;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solImgFrag.SolSentImageFragm$Companion$SelectAllData$doInBackground$2", f = "SolSentImageFragm.kt", l = {}, m = "invokeSuspend")
public final class SelectAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ImageSelectionLoader selectAllScope;

    // Builds an instance with no continuation; execute then runs the body directly.
    public SelectAllCoroutine(ImageSelectionLoader imageSelectionLoader) { this(imageSelectionLoader, null); }

    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public SelectAllCoroutine(ImageSelectionLoader imageSelectionLoader, Continuation<? super SelectAllCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.selectAllScope = imageSelectionLoader;
    }


    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        // The scope argument is not used. A fresh instance on the same loader runs the body at
        // once, and its result is replaced by the constant.
        new SelectAllCoroutine(this.selectAllScope, continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            RecImagesFragment fragment = this.selectAllScope.activity;
            if (fragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }

            // Clearing first means entries from an earlier selection never remain. When no
            // exception occurs, a select leaves selectedImages holding the items of allImages in
            // list order.
            fragment.selectedImages.clear();
            if(this.selectAllScope.selected){
                fragment = this.selectAllScope.activity;
                if(fragment == null){
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }

                // The same objects are flagged and added, so both lists share them. Example: three
                // items in allImages end up enabled, and selectedImages has size 3.
                for (VideoItem it : fragment.allImages) {
                    it.enabled = true;
                    // The field is read again on each pass; the throw happens only if activity
                    // becomes null while the loop runs.
                    if(this.selectAllScope.activity == null){
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;

                    }

                    this.selectAllScope.activity.selectedImages.add(it);
                }
            }else{
                fragment = this.selectAllScope.activity;
                if(fragment == null){
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }

                // The deselect path only flips the flags, because the clear above has already
                // emptied selectedImages.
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
            // The failure is logged, not rethrown; items flagged before it keep their new state.
            Log.i(tag, message.toString());
        }


        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SelectAllCoroutine(this.selectAllScope, (Continuation) completion);
    }
}

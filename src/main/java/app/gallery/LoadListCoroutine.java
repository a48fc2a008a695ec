/*
 * Builds the list items of a RecImagesFragment from the SenderEntity records held by an
 * ImageLoadScope. invokeSuspend walks listScope.images in order. For each entity it copies the
 * name, path, selection flag, read size and file size into a new VideoItem, then appends that item
 * to the fragment's allImages. The body never suspends: execute and invoke both run it straight
 * through on the calling thread and return "GotResult". An exception, such as a null list, a null
 * element or a missing fragment, is logged under "exceptionImageAdapter" and ends the loop; items
 * already appended stay in allImages.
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

import java.util.List;

import app.sender.data.SenderEntity;
import app.transfer.share.VideoItem;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solImgFrag.SolSentImageFragm$Companion$SetListAtStartCoroutine$doInBackground$2", f = "SolSentImageFragm.kt", l = {}, m = "invokeSuspend")
public final class LoadListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Builds an instance with no continuation; execute then runs the body directly.
    public LoadListCoroutine(ImageLoadScope imageLoadScope) { this(imageLoadScope, null); }

    // Resumes with Unit, so throwOnFailure passes and the body runs synchronously.
    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public LoadListCoroutine(ImageLoadScope imageLoadScope, Continuation<? super LoadListCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.listScope = imageLoadScope;
    }
    
    public final ImageLoadScope listScope;

    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        // The scope argument is not used. A fresh instance bound to the given continuation runs
        // the body at once, its result is dropped, and the same constant is returned.
        new LoadListCoroutine(this.listScope, continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    // Converts every stored entity into a list item and appends it to allImages.
    @Override
    public final Object invokeSuspend(Object result) {
        // This throws only when the resumed value is a Result failure; execute and invoke always
        // pass Unit.
        ResultKt.throwOnFailure(result);
        int index = 0;
        try {
            List<SenderEntity> entities = this.listScope.images;
            Intrinsics.checkNotNull(entities);
            // last is the final valid index. An empty list gives -1, which skips the loop and adds
            // nothing. Example: three entities give last = 2, and indexes 0, 1 and 2 are copied.
            int last = entities.size() - 1;
            if (last >= 0) {
                while (true) {
                    int next = index + 1;
                    VideoItem info = new VideoItem();
                    // The list and the element are read again before each field copy. A null at
                    // any step throws, the catch logs it, and the half-built item is not added.
                    entities = this.listScope.images;
                    Intrinsics.checkNotNull(entities);

                    SenderEntity entity = entities.get(index);
                    Intrinsics.checkNotNull(entity);

                    info.setTitle(entity.imageName);
                    entities = this.listScope.images;
                    Intrinsics.checkNotNull(entities);

                    entity = entities.get(index);
                    Intrinsics.checkNotNull(entity);

                    info.setSubtitle(entity.imagePath);
                    entities = this.listScope.images;
                    Intrinsics.checkNotNull(entities);

                    entity = entities.get(index);
                    Intrinsics.checkNotNull(entity);

                    // The new item starts enabled exactly when its entity is marked selected.
                    info.enabled = entity.isImageSelected;
                    entities = this.listScope.images;
                    Intrinsics.checkNotNull(entities);
                    entity = entities.get(index);
                    Intrinsics.checkNotNull(entity);

                    info.setSummary(entity.fileReadSize);
                    entities = this.listScope.images;
                    Intrinsics.checkNotNull(entities);

                    entity = entities.get(index);
                    Intrinsics.checkNotNull(entity);

                    // timestamp receives the entity's fileSize, while summary above holds
                    // fileReadSize.
                    info.timestamp = entity.fileSize;
                    RecImagesFragment fragment = this.listScope.fragment;

                    // With no fragment this throws UninitializedPropertyAccessException, which the
                    // catch logs; items appended before this one remain.
                    if (fragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }

                    fragment.allImages.add(info);

                    // The exit test comes after the add, so the item at index last is included
                    // before the loop ends.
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
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Every created instance shares the same listScope, so all of them read the same images
        // and fill the same fragment.
        return (Continuation<Unit>) (Continuation) new LoadListCoroutine(this.listScope, (Continuation) completion);
    }



}

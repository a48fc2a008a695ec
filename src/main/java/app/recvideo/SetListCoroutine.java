/*
 * Converts a list of SenderEntity records into VideoItem entries and appends them to a
 * RecVideoFragment's allVideos, reading both the list and the fragment from a SetListScope. Each
 * record gives the title from imageName, the subtitle from imagePath, enabled from
 * isImageSelected, the summary from fileReadSize and the timestamp from fileSize. invoke runs a
 * fresh copy made by create, while execute runs the body directly on the calling thread.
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

import java.util.List;

import app.sender.data.SenderEntity;
import app.transfer.share.VideoItem;

@DebugMetadata(
        c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solVidFrag.SolSentVidFragm$Companion$SetListAtStartCoroutine$doInBackground$2",
        f = "SolSentVidFragm.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SetListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SetListScope scope;


    @Override
    public Object invoke(Object value, Object completion) {
        return ((SetListCoroutine) (Continuation) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resumption value before the list is read.
        ResultKt.throwOnFailure(result);

        try {
            // A null list makes checkNotNull throw; the catch below logs it and nothing is added.
            List list = this.scope.list;
            Intrinsics.checkNotNull(list);
            int lastIndex = list.size() - 1;
            // An empty list gives a lastIndex of -1, so the method returns at once without adding
            // anything.
            if (lastIndex < 0) {
                return "GotResult";
            }

            int index = 0;

            // The loop runs from 0 to lastIndex inclusive: with three records, current takes 0, 1
            // and 2, and the loop breaks after 2.
            while (true) {
                // current holds the index for this pass while index moves on to the next one.
                int current = index++;
                VideoItem item = new VideoItem();
                List items = this.scope.list;
                Intrinsics.checkNotNull(items);
                SenderEntity entity = (SenderEntity) items.get(current);
                // A null record throws here; items built from earlier records are already in
                // allVideos and stay there.
                Intrinsics.checkNotNull(entity);
                item.setTitle(entity.imageName);
                list = this.scope.list;
                Intrinsics.checkNotNull(list);
                entity = (SenderEntity) list.get(current);
                Intrinsics.checkNotNull(entity);
                item.setSubtitle(entity.imagePath);
                list = this.scope.list;
                Intrinsics.checkNotNull(list);
                entity = (SenderEntity) list.get(current);
                Intrinsics.checkNotNull(entity);
                item.enabled = entity.isImageSelected;
                list = this.scope.list;
                Intrinsics.checkNotNull(list);
                entity = (SenderEntity) list.get(current);
                Intrinsics.checkNotNull(entity);
                item.setSummary(entity.fileReadSize);
                list = this.scope.list;
                Intrinsics.checkNotNull(list);
                entity = (SenderEntity) list.get(current);
                Intrinsics.checkNotNull(entity);
                item.timestamp = entity.fileSize;
                RecVideoFragment fragment = this.scope.activity;
                if (fragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }

                // Items are appended without clearing allVideos first, so running this twice over
                // the same list adds each record twice.
                fragment.allVideos.add(item);
                if (current == lastIndex) {
                    break;
                }
            }
        } catch (Exception sendVideoException) {
            // Any exception is only logged, and the marker string is returned as it would be on
            // success.
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", sendVideoException));
        }

        return "GotResult";
    }


    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SetListCoroutine(this.scope, (Continuation) completion);
    }


    public SetListCoroutine(SetListScope scope, Continuation<? super SetListCoroutine> completion) {
        super(2, (Continuation) completion);
        this.scope = scope;
    }

    public SetListCoroutine(SetListScope owner) {
        this(owner, null);
    }

    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}

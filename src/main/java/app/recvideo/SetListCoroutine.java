package app.recvideo;

import android.util.Log;

import java.util.List;

import app.sender.data.SenderEntity;
import app.transfer.share.VideoItem;
import f.h.b.d_2;

@f.f.j.a.e_2(
        c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solVidFrag.SolSentVidFragm$Companion$SetListAtStartCoroutine$doInBackground$2",
        f = "SolSentVidFragm.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SetListCoroutine extends f.f.j.a.h_2 implements f.h.a.c_2 {

    public final SetListScope scope;


    @Override
    public Object invoke(Object value, Object completion) {
        return ((SetListCoroutine) this.create(value, (f.f.d_2) completion)).invokeSuspend(f.d_2.a);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        e.e.b.c.a.w0(result);

        try {
            List list = this.scope.list;
            d_2.b(list);
            // An empty list gives lastIndex -1, so the method returns at once with nothing added.
            int lastIndex = list.size() - 1;
            if (lastIndex < 0) {
                return "GotResult";
            }

            int index = 0;

            // The index is advanced after it is read, and the loop stops after lastIndex. For
            // example, three entities are processed at indices 0, 1 and 2.
            while (true) {
                int current = index++;
                VideoItem item = new VideoItem();
                List items = this.scope.list;
                d_2.b(items);
                SenderEntity entity = (SenderEntity) items.get(current);
                d_2.b(entity);
                item.setTitle(entity.imageName);
                list = this.scope.list;
                d_2.b(list);
                entity = (SenderEntity) list.get(current);
                d_2.b(entity);
                item.setSubtitle(entity.imagePath);
                list = this.scope.list;
                d_2.b(list);
                entity = (SenderEntity) list.get(current);
                d_2.b(entity);
                // The selection state is carried over from the entity's flag.
                item.enabled = entity.isImageSelected;
                list = this.scope.list;
                d_2.b(list);
                entity = (SenderEntity) list.get(current);
                d_2.b(entity);
                // fileReadSize becomes the summary, and fileSize goes into the timestamp field.
                item.setSummary(entity.fileReadSize);
                list = this.scope.list;
                d_2.b(list);
                entity = (SenderEntity) list.get(current);
                d_2.b(entity);
                item.timestamp = entity.fileSize;
                RecVideoFragment fragment = this.scope.activity;
                if (fragment == null) {
                    d_2.h("activity");
                    throw null;
                }

                // Items are only appended and never cleared, so a second run on the same fragment
                // adds every entry again.
                fragment.allVideos.add(item);
                if (current == lastIndex) {
                    break;
                }
            }
        } catch (Exception sendVideoException) {
            Log.i("exceptionImageAdapter", d_2.g("doInBackground: ", sendVideoException));
        }

        return "GotResult";
    }


    @Override
    public final f.f.d_2<f.d_2> create(Object value, f.f.d_2<?> completion) {
        return (f.f.d_2<f.d_2>) (f.f.d_2) new SetListCoroutine(this.scope, (f.f.d_2) completion);
    }


    public SetListCoroutine(SetListScope scope, f.f.d_2<? super SetListCoroutine> completion) {
        super(2, (f.f.d_2) completion);
        this.scope = scope;
    }
}

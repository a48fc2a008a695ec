package app.recvideo;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.transfer.share.VideoItem;

import java.io.File;
import java.util.Iterator;

@f.f.j.a.e_2(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solVidFrag.SolRecVideoFragm$Companion$DeleteSelectedData$doInBackground$2", f = "SolRecVideoFragm.kt", l = {}, m = "invokeSuspend")
public final class DeleteRecVideoCoroutine extends f.f.j.a.h_2 implements f.h.a.c_2 {
    public final DeleteSelectedHelper scope;

    public DeleteRecVideoCoroutine(DeleteSelectedHelper scope,
                                   f.f.d_2<? super DeleteRecVideoCoroutine> continuation) {
        super(2, (f.f.d_2) continuation);
        this.scope = scope;
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object obj, f.f.d_2<?> continuation) {
        return (f.f.d_2) new DeleteRecVideoCoroutine(this.scope, (f.f.d_2) continuation);
    }

    @Override
    public Object b(Object obj, Object continuation) {
        new DeleteRecVideoCoroutine(this.scope, (f.f.d_2) continuation).f(f.d_2.a);
        return "GotResult";
    }

    @Override
    public final Object f(Object obj) {
        e.e.b.c.a.w0(obj);
        try {
            VideoItem currentItem;
            // Each selected entry's subtitle is used as a file path. Entries whose file no longer
            // exists are skipped with no list change and no scan broadcast.
            for (Iterator<VideoItem> it = this.scope.activity.selectedVideos.iterator(); it.hasNext(); ) {
                currentItem = it.next();
                File file = new File(currentItem.subtitle);
                if (!file.exists()) {
                    continue;
                }
                boolean delete = file.delete();
                // Only a successful delete removes the entry from videos. A failed delete still
                // reaches the scan broadcast below.
                if (delete) {
                    Log.i("deletedOrNot", f.h.b.d_2.g("doInBackground: ", delete));
                    int indexToRemove = -1;
                    int i = 0;
                    // Only the first entry in videos with the same subtitle is removed; later
                    // duplicates stay.
                    for (VideoItem item : this.scope.activity.videos) {
                        if (Boolean.valueOf(f.h.b.d_2.a(item.subtitle, currentItem.subtitle))) {
                            indexToRemove = i;
                            break;
                        } else {
                            i++;
                        }
                    }
                    if (indexToRemove != -1) {
                        this.scope.activity.videos.remove(indexToRemove);
                    }
                }
                // Sent for every file that existed, deleted or not, so the media index can drop or
                // refresh it.
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(file));
                this.scope.activity.getFinalContext().sendBroadcast(intent);
            }
        } catch (Exception e) {
            Log.i("exceptionImageAdapter", f.h.b.d_2.g("doInBackground: ", e));
        }
        return "GotResult";
    }
}

package app.audio.share.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.Iterator;

import app.transfer.share.VideoItem;

/**
 * Deletes each selected recording from disk. On success it drops the matching entry from
 * allAudios, and for every existing file it sends a media scanner broadcast.
 */
@f.f.j.a.e_2(
        c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solAudioFrag.SolRecSolAudioFragm$Companion$DeleteSelectedData$doInBackground$2",
        f = "SolRecSolAudioFragm.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RecDeleteSelectedCoroutine extends f.f.j.a.h_2 implements f.h.a.c_2 {
    public final RecDeleteScope scope;

    @Override
    public final Object f(Object result) {
        e.e.b.c.a.w0(result);

        // Any exception ends the loop where it happened. Files already deleted stay deleted, and
        // only a log line is written.
        try {
            AudioListFragment fragment = this.scope.activity;
            if (fragment == null) {
                f.h.b.d_2.h("activity");
            }

            VideoItem reItem;
            Iterator<VideoItem> selectedIterator = fragment.selectedAudios.iterator();
            while (selectedIterator.hasNext()) {
                reItem = selectedIterator.next();
                // subtitle is used as the file path of the recording.
                File recfile = new File(reItem.subtitle);
                if (recfile.exists()) {
                    boolean deletedOrNot = recfile.delete();
                    // Only a successful delete removes the entry from allAudios. A failed delete
                    // leaves it listed.
                    if (deletedOrNot) {
                        Log.i("deletedOrNot", f.h.b.d_2.g("doInBackground: ", Boolean.valueOf(deletedOrNot)));

                        fragment = this.scope.activity;
                        if (fragment == null) {
                            f.h.b.d_2.h("activity");
                        }

                        // position of the deleted file in the full list, -1 if absent
                        int index = -1;
                        int i = 0;
                        Iterator<VideoItem> audioIterator = fragment.allAudios.iterator();

                        while (audioIterator.hasNext()) {
                            VideoItem it = audioIterator.next();
                            // Entries are matched by equal path, not by object identity. Only the
                            // first match is removed.
                            if (!f.h.b.d_2.a(it.subtitle, reItem.subtitle)) {
                                ++i;
                            } else {
                                index = i;
                                break;
                            }
                        }

                        if (index != -1) {
                            fragment = this.scope.activity;
                            if (fragment == null) {
                                f.h.b.d_2.h("activity");
                            }

                            fragment.allAudios.remove(index);
                        }
                    }

                    // The scan broadcast is sent for every file that existed, whether or not the
                    // delete succeeded.
                    Intent intnrecfile = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    Uri uripath = Uri.fromFile(recfile);
                    intnrecfile.setData(uripath);
                    fragment = this.scope.activity;
                    if (fragment == null) {
                        f.h.b.d_2.h("activity");
                    }

                    Context appContext = fragment.getAppContext();
                    appContext.sendBroadcast(intnrecfile);
                }
            }
        } catch (Exception e) {
            StringBuilder message = new StringBuilder("doInBackground: ");
            message = message.append(e);
            Log.i("exceptionImageAdapter", message.toString());
        }

        // Returns the same value whether the deletes succeeded, failed or threw.
        return "GotResult";
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object value, f.f.d_2<?> completion) {
        return (f.f.d_2<f.d_2>) (f.f.d_2) new RecDeleteSelectedCoroutine(this.scope, (f.f.d_2) completion);
    }

    @Override
    public Object b(Object coroutineScope, Object continuation) {
        return new RecDeleteSelectedCoroutine(this.scope, (f.f.d_2) continuation).f(f.d_2.a);
    }

    public RecDeleteSelectedCoroutine(RecDeleteScope scope, f.f.d_2<? super RecDeleteSelectedCoroutine> completion) {
        super(2, (f.f.d_2) completion);
        this.scope = scope;
    }
}

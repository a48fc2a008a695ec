package app.ui.nested;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.Iterator;

import app.transfer.share.VideoItem;
import app.sender.data.SenderViewModel;

/**
 * Goes over the fragment's selectedFiles. When fromSent is set, entries are removed only through
 * deleteByPath and from categoryFiles, and the file on disk stays. Otherwise the file at subtitle
 * is deleted first.
 */
public final class DeleteSelectedDataCoroutine extends f.f.j.a.h_2 implements f.h.a.c_2 {
    public final ActivityScope scopeHolder;

    @Override
    public final f.f.d_2<f.d_2> c(Object obj, f.f.d_2<?> completion) {
        return (f.f.d_2<f.d_2>) (f.f.d_2) new DeleteSelectedDataCoroutine(this.scopeHolder, (f.f.d_2) completion);
    }

    @Override
    public Object b(Object obj, Object obj2) {
        f.f.d_2 completion = (f.f.d_2) obj2;
        new DeleteSelectedDataCoroutine(this.scopeHolder, completion).f(f.d_2.a);
        return "GotResult";
    }

    @Override
    public final Object f(Object obj) {
        e.e.b.c.a.w0(obj);
        try {
            NestedFilesFragment nestedFilesFragment = this.scopeHolder.activity;
            if (nestedFilesFragment == null) {
                f.h.b.d_2.h("activity");
                throw null;
            }
            // The loop iterates selectedFiles while only categoryFiles is changed, so removals do
            // not disturb it.
            for (VideoItem next : nestedFilesFragment.selectedFiles) {
                boolean fromSent = NestedFilesFragment.fromSent;
                // Becomes the position of the first categoryFiles entry with a matching subtitle,
                // or -1 when none matches. A match at the third entry gives 2.
                int index = 0;
                if (fromSent) {
                    NestedFilesFragment nestedFilesFragment3 = this.scopeHolder.activity;
                    if (nestedFilesFragment3 == null) {
                        f.h.b.d_2.h("activity");
                        throw null;
                    }
                    SenderViewModel senderViewModel = nestedFilesFragment3.sharedModel;
                    if (senderViewModel == null) {
                        f.h.b.d_2.h("solSendViewModel");
                        throw null;
                    }
                    senderViewModel.deleteByPath(next.subtitle);
                    NestedFilesFragment nestedFilesFragment4 = this.scopeHolder.activity;
                    if (nestedFilesFragment4 == null) {
                        f.h.b.d_2.h("activity");
                        throw null;
                    }
                    Iterator<VideoItem> iterator = nestedFilesFragment4.categoryFiles.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (f.h.b.d_2.a(iterator.next().subtitle, next.subtitle)) {
                            break;
                        }
                        index++;
                    }
                    if (index != -1) {
                        Log.i("restartAgain", "doInBackground: image yes 111 ");
                        NestedFilesFragment nestedFilesFragment5 = this.scopeHolder.activity;
                        if (nestedFilesFragment5 == null) {
                            f.h.b.d_2.h("activity");
                            throw null;
                        }
                        // Only the first match is removed; later entries with the same subtitle
                        // stay.
                        nestedFilesFragment5.categoryFiles.remove(index);
                        continue;
                    }
                    Log.i("restartAgain", "doInBackground: image yes 222 ");
                    continue;
                }
                File file = new File(next.subtitle);
                if (file.exists()) {
                    // A failed delete keeps the entry in categoryFiles, but the scan broadcast
                    // below still goes out.
                    boolean delete = file.delete();
                    if (delete) {
                        Log.i("deletedOrNot", f.h.b.d_2.g("doInBackground: ", Boolean.valueOf(delete)));
                        NestedFilesFragment nestedFilesFragment6 = this.scopeHolder.activity;
                        if (nestedFilesFragment6 == null) {
                            f.h.b.d_2.h("activity");
                            throw null;
                        }
                        Iterator<VideoItem> iterator = nestedFilesFragment6.categoryFiles.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            }
                            if (f.h.b.d_2.a(iterator.next().subtitle, next.subtitle)) {
                                break;
                            }
                            index++;
                        }
                        if (index != -1) {
                            NestedFilesFragment nestedFilesFragment7 = this.scopeHolder.activity;
                            if (nestedFilesFragment7 == null) {
                                f.h.b.d_2.h("activity");
                                throw null;
                            }
                            nestedFilesFragment7.categoryFiles.remove(index);
                        }
                    }
                    // Sent for every existing file, deleted or not, so the media scanner re-reads
                    // that path.
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(file));
                    NestedFilesFragment nestedFilesFragment8 = this.scopeHolder.activity;
                    if (nestedFilesFragment8 == null) {
                        f.h.b.d_2.h("activity");
                        throw null;
                    }
                    nestedFilesFragment8.getFinalContext().sendBroadcast(intent);
                }
            }
        } catch (Exception exception) {
            // One failing item ends the loop, so later selected files are not processed.
            Log.i("exceptionImageAdapter", f.h.b.d_2.g("doInBackground: ", exception));
        }
        return "GotResult";
    }

    public DeleteSelectedDataCoroutine(ActivityScope activityScope, f.f.d_2<? super DeleteSelectedDataCoroutine> completion) {
        super(2, (f.f.d_2) completion);
        this.scopeHolder = activityScope;
    }
}

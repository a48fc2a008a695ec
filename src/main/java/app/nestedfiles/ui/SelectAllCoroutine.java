package app.nestedfiles.ui;

import android.util.Log;

import app.transfer.share.VideoItem;

import java.util.ArrayList;
import java.util.Iterator;

// Marks every file selected or unselected and updates the selected and unselected lists
public final class SelectAllCoroutine extends f.f.j.a.h_2 implements f.h.a.c_2 {

    public final SelectAllController owner;

    public SelectAllCoroutine(SelectAllController owner, f.f.d_2<? super SelectAllCoroutine> completion) {
        super(2, (f.f.d_2) completion);
        this.owner = owner;
    }


    /**
     * Ignores p1 and the given coroutine. It builds a new instance with the same owner, runs f at
     * once and always returns "GotResult".
     */
    @Override
    public Object b(Object p1, Object p2) {
        b.a.y p11 = (b.a.y) p1;
        f.f.d_2 p22 = (f.f.d_2) p2;
        new SelectAllCoroutine(this.owner, p22).f(f.d_2.a);
        return "GotResult";
    }


    @Override
    public final Object f(Object $result) {
        e.e.b.c.a.w0($result);
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        try {
            // Files are matched by subtitle, not by identity, so items with equal subtitles count
            // as one file. A true isNested takes the select branch.
            if (this.owner.isNested) {
                for (VideoItem file : this.owner.context.allFiles) {

                    // Files already in selectedFiles are skipped, so selecting twice adds no
                    // duplicates to either selected list.
                    boolean alreadySelected = false;
                    for (VideoItem selectedFile : this.owner.context.selectedFiles) {
                        if (f.h.b.d_2.a((Object) selectedFile.subtitle, (Object) file.subtitle)) {
                            alreadySelected = true;
                            break;
                        }
                    }

                    if (!alreadySelected) {
                        file.enabled = true;
                        this.owner.context.selectedFiles.add(file);
                        // Linear search for the first unselected entry with the same subtitle,
                        // giving -1 if there is none. Only that first entry is removed.
                        Iterator it = this.owner.context.unselectedFiles.iterator();
                        i2 = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                i2 = -1;
                                break;
                            }
                            if (f.h.b.d_2.a((Object) ((VideoItem) it.next()).subtitle, (Object) file.subtitle)) {
                                break;
                            }
                            i2++;

                        }

                        if (i2 != -1) {
                            this.owner.context.unselectedFiles.remove(i2);
                        }
                        // The owner's selectedFiles gains only files newly selected in this pass,
                        // not those that were already selected.
                        this.owner.selectedFiles.add(file);
                    }
                }
            } else {
                for (VideoItem file2 : this.owner.context.allFiles) {

                    Iterator it2 = this.owner.context.selectedFiles.iterator();
                    i4 = 0;
                    while (true) {
                        if (!it2.hasNext()) {
                            i4 = -1;
                            break;
                        }
                        if (f.h.b.d_2.a((Object) ((VideoItem) it2.next()).subtitle, (Object) file2.subtitle)) {
                            break;
                        }
                        i4++;

                    }
                    // Only the first selected entry with a matching subtitle is removed. Later
                    // duplicates stay in the list.
                    if (i4 != -1) {
                        file2.enabled = false;
                        ArrayList<VideoItem> arrayList = this.owner.context.selectedFiles;
                        arrayList.remove(arrayList.get(i4));
                    }
                    Iterator it3 = this.owner.context.unselectedFiles.iterator();
                    i3 = 0;
                    while (true) {
                        if (!it3.hasNext()) {
                            i3 = -1;
                            break;
                        }
                        if (f.h.b.d_2.a((Object) ((VideoItem) it3.next()).subtitle, (Object) file2.subtitle)) {
                            break;
                        }
                        i3++;

                    }
                    // A matching unselected entry is kept and disabled. Otherwise the file itself
                    // is appended, so every file in allFiles ends with a disabled entry in
                    // unselectedFiles.
                    if (i3 != -1) {
                        this.owner.context.unselectedFiles.get(i3).enabled = false;
                    } else {
                        file2.enabled = false;

                        this.owner.context.unselectedFiles.add(file2);
                    }
                }
            }
        } catch (Exception ex) {
            Log.i("exceptionImageAdapter", "doInBackground: " + ex);
        }


        return "GotResult";
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object value, f.f.d_2<?> completion) {
        return (f.f.d_2<f.d_2>) (f.f.d_2) new SelectAllCoroutine(this.owner, (f.f.d_2) completion);
    }
}

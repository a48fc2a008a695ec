package app.ui.nested;

import app.events.payload.OtherFilesPayload;
import app.transfer.session.FileGroup;

import android.util.Log;

import java.util.ArrayList;
import java.util.Objects;

@f.f.j.a.e_2(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solFileFragment.SolGlobalFileFra$Companion$SetListAtStartCoroutine$doInBackground$2", f = "SolGlobalFileFra.kt", l = {}, m = "invokeSuspend")
public final class LoadFilesCoroutine extends f.f.j.a.h_2 implements f.h.a.c_2 {
    public final FileListScope holder;

    @Override
    public Object b(Object scope, Object continuation) {
        b.a.y coroutineScope = (b.a.y) scope;
        f.f.d_2 completion = (f.f.d_2) continuation;
        new LoadFilesCoroutine(holder, completion).f(f.d_2.a);
        return "GotResult";
    }

    @Override
    public final Object f(Object result) {
        e.e.b.c.a.w0(result);
        try {
            OtherFilesPayload[] payloads = new OtherFilesPayload[1];
            OtherFilesPayload defList = holder.defList;
            // A missing defList or activity throws inside the try, so the failure is only logged
            // and the method still returns normally.
            if (defList == null) {
                f.h.b.d_2.h("defList");
                throw null;
            }
            payloads[0] = defList;
            // Deep copy of the default list through a JSON round trip
            ArrayList<OtherFilesPayload> lastList = new ArrayList<>(1);
            // The loop covers the single array slot. After the JSON round trip, lastList holds new
            // objects, so later edits to fileItems do not reach defList.
            for (int i = 0; i < 1; i++) {
                OtherFilesPayload payload = payloads[i];
                Objects.requireNonNull(payload);
                String json = new e.e.d.i().e(payload, OtherFilesPayload.class);
                f.h.b.d_2.c(json, "Gson().toJson(this, EventBusOtherFiles::class.java)");
                lastList.add((OtherFilesPayload) new e.e.d.i().b(json, OtherFilesPayload.class));
            }
            NestedFilesFragment2 nestedFilesFragment2 = holder.activity;
            if (nestedFilesFragment2 == null) {
                f.h.b.d_2.h("activity");
                throw null;
            }
            // fileItems is cleared before the copy is assigned, so a failure after this point
            // leaves the fragment with an empty list.
            nestedFilesFragment2.fileItems.clear();
            // lastList always holds one element here, so the assignment runs whenever the copy
            // succeeded.
            if (!lastList.isEmpty()) {
                NestedFilesFragment2 targetFragment = holder.activity;
                if (targetFragment == null) {
                    f.h.b.d_2.h("activity");
                    throw null;
                }
                OtherFilesPayload otherFilesPayload = lastList.get(0);
                f.h.b.d_2.b(otherFilesPayload);
                ArrayList<FileGroup> otherFiles = otherFilesPayload.otherFiles;
                f.h.b.d_2.d(otherFiles, "<set-?>");
                targetFragment.fileItems = otherFiles;
            }
        } catch (Exception exception) {
            Log.i("exceptionImageAdapter", f.h.b.d_2.g("doInBackground: 131313 ", exception));
        }
        // The same marker is returned whether loading succeeded or failed.
        return "GotResult";
    }

    public LoadFilesCoroutine(FileListScope fileListScope, f.f.d_2<? super LoadFilesCoroutine> continuation) {
        super(2, (f.f.d_2) continuation);
        this.holder = fileListScope;
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object value, f.f.d_2<?> continuation) {
        return (f.f.d_2<f.d_2>) (f.f.d_2) new LoadFilesCoroutine(holder, (f.f.d_2) continuation);
    }
}

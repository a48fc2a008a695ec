package app.received.ui;

import android.util.Log;

import b.a.y;

import java.util.ArrayList;

import app.transfer.session.FileGroup;

// Loads the shared file groups into the owning fragment in the background
@f.f.j.a.e_2(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solFileFrag.SolRecFileFragm$Companion$SetListAtStartCoroutine$doInBackground$2", f = "SolRecFileFragm.kt", l = {}, m = "invokeSuspend")
public final class ListLoadCoroutine extends f.f.j.a.h_2 implements f.h.a.c_2 {
    public final RecFileLoader owner;

    public ListLoadCoroutine(RecFileLoader recFileLoader, f.f.d_2<? super ListLoadCoroutine> continuation) {
        super(2, (f.f.d_2) continuation);
        this.owner = recFileLoader;
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object obj, f.f.d_2<?> continuation) {
        // Returns a fresh instance bound to the same owner, so instances share only the loader.
        return (f.f.d_2<f.d_2>) (f.f.d_2) new ListLoadCoroutine(this.owner, (f.f.d_2) continuation);
    }

    @Override
    public Object b(Object obj, Object obj2) {
        y scope = (y) obj;
        f.f.d_2 continuation = (f.f.d_2) obj2;
        RecFileLoader recFileLoader = this.owner;
        if (continuation != null) {
            continuation.getContext();
        }
        e.e.b.c.a.w0(f.d_2.a);
        try {
            RecentFilesFragment recentFilesFragment = recFileLoader.activity;
            // The throw for a missing activity sits inside the try. It is caught and logged like
            // any other failure, so the method still returns.
            if (recentFilesFragment == null) {
                f.h.b.d_2.h("activity");
                throw null;
            }
            ArrayList<FileGroup> loadSharedFiles = RecentFilesFragment.loadSharedFiles(recentFilesFragment.getHostContext());
            f.h.b.d_2.d(loadSharedFiles, "<set-?>");
            // items is replaced only when loading succeeds; after a failure it keeps its previous
            // list.
            recentFilesFragment.items = loadSharedFiles;
        } catch (Exception ex) {
            Log.i("exceptionImageAdapter", f.h.b.d_2.g("doInBackground: ", ex));
        }
        // The result is the same string whether loading succeeded or failed, so callers cannot
        // tell the two apart from it.
        return "GotResult";
    }

    @Override
    public final Object f(Object obj) {
        e.e.b.c.a.w0(obj);
        try {
            RecentFilesFragment recentFilesFragment = this.owner.activity;
            if (recentFilesFragment == null) {
                f.h.b.d_2.h("activity");
                throw null;
            }
            // Same load as the method above. A missing activity or any failure is only logged, and
            // items is left unchanged.
            ArrayList<FileGroup> loadSharedFiles = RecentFilesFragment.loadSharedFiles(recentFilesFragment.getHostContext());
            f.h.b.d_2.d(loadSharedFiles, "<set-?>");
            recentFilesFragment.items = loadSharedFiles;
        } catch (Exception ex) {
            Log.i("exceptionImageAdapter", f.h.b.d_2.g("doInBackground: ", ex));
        }
        // The same constant result is returned regardless of outcome.
        return "GotResult";
    }
}

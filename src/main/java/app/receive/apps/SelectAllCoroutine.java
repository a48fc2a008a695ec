package app.receive.apps;

import android.util.Log;

import app.transfer.share.VideoItem;

import f.h.b.d_2;

public final class SelectAllCoroutine extends f.f.j.a.h_2 implements f.h.a.c_2 {
    public final SelectAllController scope;

    public SelectAllCoroutine(SelectAllController selectAllController, f.f.d_2<? super SelectAllCoroutine> continuation) {
        super(2, (f.f.d_2) continuation);
        this.scope = selectAllController;
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object obj, f.f.d_2<?> continuation) {
        return (f.f.d_2<f.d_2>) (f.f.d_2) new SelectAllCoroutine(this.scope, (f.f.d_2) continuation);
    }

    @Override
    public Object b(Object obj, Object obj2) {
        new SelectAllCoroutine(this.scope, (f.f.d_2) obj2).f(f.d_2.a);
        return "GotResult";
    }

    @Override
    public final Object f(Object obj) {
        e.e.b.c.a.w0(obj);
        try {
            SentAppsFragment sentAppsFragment = this.scope.activity;
            if (sentAppsFragment != null) {
                // Cleared first, so a repeated select-all doesn't add duplicates.
                sentAppsFragment.selectedApps.clear();
                SelectAllController selectAllController = this.scope;
                // keepState true marks and adds every app. False only unmarks them, leaving
                // selectedApps empty from the clear.
                if (selectAllController.keepState) {
                    SentAppsFragment sourceActivity = selectAllController.activity;
                    if (sourceActivity != null) {
                        for (VideoItem next : sourceActivity.allApps) {
                            next.selected = true;
                            SentAppsFragment targetActivity = this.scope.activity;
                            if (targetActivity != null) {
                                // Added by reference, so selectedApps and allApps share the same
                                // items.
                                targetActivity.selectedApps.add(next);
                            } else {
                                d_2.h("activity");
                                throw null;
                            }
                        }
                    } else {
                        d_2.h("activity");
                        throw null;
                    }
                } else {
                    SentAppsFragment sourceActivity = selectAllController.activity;
                    if (sourceActivity != null) {
                        for (VideoItem item : sourceActivity.allApps) {
                            item.selected = false;
                        }
                    } else {
                        d_2.h("activity");
                        throw null;
                    }
                }
            } else {
                d_2.h("activity");
                throw null;
            }
        } catch (Exception exception) {
            // A failure part-way leaves some items marked. It is only logged.
            Log.i("exceptionImageAdapter", d_2.g("doInBackground: ", exception));
        }
        return "GotResult";
    }
}

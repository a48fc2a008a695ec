package app.receive.apps;

import android.util.Log;

import app.transfer.share.VideoItem;

import f.h.b.d_2;

import java.util.ArrayList;

/**
 * Fills sentApps with the next page of allApps, starting at pageCursor - 1.
 */
public final class LoadMorePageCoroutine extends f.f.j.a.h_2 implements f.h.a.c_2 {
    public final PagingScope scope;

    public LoadMorePageCoroutine(PagingScope pagingScope, f.f.d_2<? super LoadMorePageCoroutine> continuation) {
        super(2, (f.f.d_2) continuation);
        this.scope = pagingScope;
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object obj, f.f.d_2<?> continuation) {
        return (f.f.d_2<f.d_2>) (f.f.d_2) new LoadMorePageCoroutine(this.scope, (f.f.d_2) continuation);
    }

    @Override
    public Object b(Object obj, Object obj2) {
        // Runs the page copy at once on a fresh instance and always returns "GotResult".
        new LoadMorePageCoroutine(this.scope, (f.f.d_2) obj2).f(f.d_2.a);
        return "GotResult";
    }

    // Copies the next page of apps into the shown list.
    @Override
    public final Object f(Object obj) {
        e.e.b.c.a.w0(obj);
        try {
            PagingScope pagingScope = this.scope;
            int index = pagingScope.pageCursor - 1;
            SentAppsFragment currentActivity = pagingScope.activity;
            if (currentActivity == null) {
                d_2.h("activity");
                throw null;
            }
            // Copies indexes from pageCursor - 1 through that plus maxSelection, inclusive. With
            // pageCursor 1 and maxSelection 10, that is indexes 0 to 10, eleven items.
            int end = currentActivity.maxSelection + index;
            while (index - 1 < end) {
                SentAppsFragment boundsActivity = this.scope.activity;
                if (boundsActivity == null) {
                    d_2.h("activity");
                    throw null;
                }
                // Reaching the end of allApps ends the page early without error.
                if (index < boundsActivity.allApps.size()) {
                    SentAppsFragment checkedActivity = this.scope.activity;
                    if (checkedActivity == null) {
                        d_2.h("activity");
                        throw null;
                    }
                    if (index < checkedActivity.allApps.size()) {
                        Log.i("pagiListSize", d_2.g("loadMore: 222222 ", new Integer(index)));
                        // This copy is built only for the contains() check below.
                        VideoItem videoItem = new VideoItem();
                        SentAppsFragment titleActivity = this.scope.activity;
                        if (titleActivity == null) {
                            d_2.h("activity");
                            throw null;
                        }
                        videoItem.setTitle(titleActivity.allApps.get(index).title);
                        SentAppsFragment subtitleActivity = this.scope.activity;
                        if (subtitleActivity == null) {
                            d_2.h("activity");
                            throw null;
                        }
                        videoItem.setSubtitle(subtitleActivity.allApps.get(index).subtitle);
                        SentAppsFragment countActivity = this.scope.activity;
                        if (countActivity == null) {
                            d_2.h("activity");
                            throw null;
                        }
                        videoItem.count = countActivity.allApps.get(index).count;
                        videoItem.selected = true;
                        SentAppsFragment lookupActivity = this.scope.activity;
                        if (lookupActivity == null) {
                            d_2.h("activity");
                            throw null;
                        }
                        if (!lookupActivity.sentApps.contains(videoItem)) {
                            SentAppsFragment targetActivity = this.scope.activity;
                            if (targetActivity == null) {
                                d_2.h("activity");
                                throw null;
                            }
                            ArrayList<VideoItem> arrayList = targetActivity.sentApps;
                            if (targetActivity == null) {
                                d_2.h("activity");
                                throw null;
                            }
                            // The allApps entry itself is added, not the copy, so both lists share
                            // the same object.
                            arrayList.add(targetActivity.allApps.get(index));
                        }
                    } else {
                        Log.i("pagiListSize", d_2.g("loadMore: ", new Integer(index)));
                    }
                    index++;
                    continue;
                }
                return "GotResult";
            }
            return "GotResult";
        } catch (Exception exception) {
            // Any failure ends the page part-way. Items already added stay, and the error is only
            // logged.
            Log.i("exceptionImageAdapter", d_2.g("doInBackground: ", exception));
        }
        return "GotResult";
    }
}

package app.receive.apps;

import d.p.r;

import f.h.b.d_2;

import java.util.List;

public final class ListObserver implements r {
    public final SentAppsFragment activity;

    public ListObserver(SentAppsFragment recentAppsFragment) {
        this.activity = recentAppsFragment;
    }

    @Override
    public final void a(Object obj) {
        SentAppsFragment recentAppsFragment = this.activity;
        List list = (List) obj;
        int defaultMode = SentAppsFragment.DEFAULT_MODE;
        d_2.d(recentAppsFragment, "this$0");
        // The counter lives on the fragment, so it isn't reset when another observer is attached
        // to the same fragment.
        int count = recentAppsFragment.selectedCount + 1;
        recentAppsFragment.selectedCount = count;
        // Only the first emission fills the list.
        if (count == 1) {
            ListScope listScope = new ListScope(recentAppsFragment, list);
            listScope.job = e.e.b.c.a.V(listScope, null, 0, new SetListLaunchCoroutine(listScope, null), 3, null);
        }
    }
}

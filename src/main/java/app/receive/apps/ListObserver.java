/*
 * Observes list emissions for a SentAppsFragment. On the first emission it hands the list to a new
 * ListScope, launches SetListAtStartCoroutine there and stores the launched job on the scope.
 */
package app.receive.apps;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.Observer;


import java.util.List;

public final class ListObserver implements Observer {
    public final SentAppsFragment activity;

    public ListObserver(SentAppsFragment recentAppsFragment) {
        this.activity = recentAppsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SentAppsFragment recentAppsFragment = this.activity;
        List list = (List) obj;
        int defaultMode = SentAppsFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(recentAppsFragment, "this$0");
        // The counter lives on the fragment, not on this observer. Emissions 1, 2 and 3 therefore
        // give counts 1, 2 and 3, and only count 1 launches; a second observer on the same
        // fragment finds the count already above 1.
        int count = recentAppsFragment.loadCount + 1;
        recentAppsFragment.loadCount = count;
        // Only the first emission fills the list.
        if (count == 1) {
            ListScope listScope = new ListScope(recentAppsFragment, list);
            listScope.job = new SetListAtStartCoroutine(listScope).launch();
        }
    }
}

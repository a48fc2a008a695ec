/*
 * Watches list emissions for a RecVideoFragment and uses only the first one to fill the screen,
 * launching SetListAtStartCoroutine in a new SetListScope that holds that list.
 */
package app.recvideo;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.util.Log;

import java.util.List;


public final class ListChangeObserver implements androidx.lifecycle.Observer {

    public final RecVideoFragment owner;

    public ListChangeObserver(RecVideoFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        RecVideoFragment fragment = this.owner;
        List list = (List) it;
        int defaultMode = RecVideoFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The counter lives on the fragment and counts every emission; later updates only raise it
        // and trigger nothing.
        fragment.loadCount++;
        // Only the first emission fills the list
        if (fragment.loadCount == 1) {
            Log.i("insideThen", "onCreate: checkIT ");
            SetListScope scope = new SetListScope(fragment, list);
            scope.job = new SetListAtStartCoroutine(scope, null).launch();
        }
    }
}

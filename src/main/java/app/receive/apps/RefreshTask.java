/*
 * Runnable that creates a SetListAtStartScope for a ReceiveAppsFragment, launches
 * SetListAtStartTask2 in that scope and keeps the launched job on the scope's job field.
 */
package app.receive.apps;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class RefreshTask implements Runnable {
    public final ReceiveAppsFragment fragment;

    public RefreshTask(ReceiveAppsFragment receiveAppsFragment) {
        this.fragment = receiveAppsFragment;
    }

    @Override
    public final void run() {
        ReceiveAppsFragment receiveAppsFragment = this.fragment;
        int startIndex = ReceiveAppsFragment.START_INDEX;
        Intrinsics.checkNotNullParameter(receiveAppsFragment, "this$0");
        SetListAtStartScope listScope = new SetListAtStartScope(receiveAppsFragment);
        listScope.job = new SetListAtStartTask2(listScope).launch();
    }
}

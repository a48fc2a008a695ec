package app.receive.apps;

import f.h.b.d_2;

public final class RefreshTask implements Runnable {
    public final ReceiveAppsFragment fragment;

    public RefreshTask(ReceiveAppsFragment receiveAppsFragment) {
        this.fragment = receiveAppsFragment;
    }

    @Override
    public final void run() {
        ReceiveAppsFragment receiveAppsFragment = this.fragment;
        int startIndex = ReceiveAppsFragment.START_INDEX;
        d_2.d(receiveAppsFragment, "this$0");
        SetListAtStartScope listScope = new SetListAtStartScope(receiveAppsFragment);
        // Each run builds its own scope, so the stored job belongs to this run only.
        listScope.job = e.e.b.c.a.V(listScope, null, 0, new SetListAtStartLaunchCoroutine(listScope, null), 3, null);
    }
}

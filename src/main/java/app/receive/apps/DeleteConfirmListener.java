package app.receive.apps;

import android.view.View;

import f.h.b.d_2;

public final class DeleteConfirmListener implements View.OnClickListener {
    public final ReceiveAppsFragment fragment;

    public DeleteConfirmListener(ReceiveAppsFragment receiveAppsFragment) {
        this.fragment = receiveAppsFragment;
    }

    @Override
    public final void onClick(View view) {
        ReceiveAppsFragment receiveAppsFragment = this.fragment;
        int startIndex = ReceiveAppsFragment.START_INDEX;
        d_2.d(receiveAppsFragment, "this$0");
        // A fresh scope per confirm. Its job is kept on that scope alone.
        RecentScope recentScope = new RecentScope(receiveAppsFragment);
        recentScope.job = e.e.b.c.a.V(recentScope, null, 0, new RecentScopeLaunchCoroutine(recentScope, null), 3, null);
        receiveAppsFragment.getDelAlertDialog().dismiss();
    }
}

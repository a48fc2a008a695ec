/*
 * Confirm handler for the receive-apps delete dialog: it creates a RecentScope bound to the
 * fragment, launches RecentScopeLaunchCoroutine in it, and then closes the dialog.
 */
package app.receive.apps;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;


public final class DeleteConfirmListener implements View.OnClickListener {
    public final ReceiveAppsFragment fragment;

    public DeleteConfirmListener(ReceiveAppsFragment receiveAppsFragment) {
        this.fragment = receiveAppsFragment;
    }

    @Override
    public final void onClick(View view) {
        ReceiveAppsFragment receiveAppsFragment = this.fragment;
        int startIndex = ReceiveAppsFragment.START_INDEX;
        Intrinsics.checkNotNullParameter(receiveAppsFragment, "this$0");
        RecentScope recentScope = new RecentScope(receiveAppsFragment);
        // The launched job is kept on the scope's job field, and the dialog is dismissed as soon
        // as launch returns.
        recentScope.job = new RecentScopeLaunchCoroutine(recentScope, null).launch();
        receiveAppsFragment.getDelAlertDialog().dismiss();
    }
}

/*
 * Cancel handler for the receive-apps delete confirmation: it closes the fragment's delete dialog
 * and starts no other work.
 */
package app.receive.apps;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


public final class DeleteCancelListener implements View.OnClickListener {
    public final ReceiveAppsFragment fragment;

    public DeleteCancelListener(ReceiveAppsFragment receiveAppsFragment) {
        this.fragment = receiveAppsFragment;
    }

    @Override
    public final void onClick(View view) {
        ReceiveAppsFragment receiveAppsFragment = this.fragment;
        int startIndex = ReceiveAppsFragment.START_INDEX;
        Intrinsics.checkNotNullParameter(receiveAppsFragment, "this$0");
        // getDelAlertDialog is read on each click, so the dialog the fragment holds at click time
        // is the one closed.
        receiveAppsFragment.getDelAlertDialog().dismiss();
    }
}

package app.receive.apps;

import android.view.View;

import f.h.b.d_2;

public final class DeleteCancelListener implements View.OnClickListener {
    public final ReceiveAppsFragment fragment;

    public DeleteCancelListener(ReceiveAppsFragment receiveAppsFragment) {
        this.fragment = receiveAppsFragment;
    }

    @Override
    public final void onClick(View view) {
        ReceiveAppsFragment receiveAppsFragment = this.fragment;
        int startIndex = ReceiveAppsFragment.START_INDEX;
        d_2.d(receiveAppsFragment, "this$0");
        // Cancel only closes the dialog. Nothing is deleted.
        receiveAppsFragment.getDelAlertDialog().dismiss();
    }
}

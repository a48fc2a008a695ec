package app.receive.apps;

import android.view.View;

import app.utils.AppUtils;

public final class ConfirmClickListener implements View.OnClickListener {
    public final SentAppsFragment fragment;

    @Override
    public final void onClick(View v) {
        SentAppsFragment fragment = this.fragment;
        SentDeleteScope deleteScope = new SentDeleteScope(fragment);
        deleteScope.job = AppUtils.launch(deleteScope, null, 0, new SentDeleteLauncher(deleteScope, null), 3, null);
        // The dialog is dismissed right after the launch, without waiting for the deletion to
        // finish.
        fragment.getDeleteDialog().dismiss();
    }

    public ConfirmClickListener(SentAppsFragment fragment) {
        this.fragment = fragment;
    }
}

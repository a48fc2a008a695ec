package app.receive.apps;

import android.view.View;

import f.h.b.d_2;

public final class DismissClickListener implements View.OnClickListener {
    public final SentAppsFragment fragment;

    public DismissClickListener(SentAppsFragment recentAppsFragment) {
        this.fragment = recentAppsFragment;
    }

    @Override
    public final void onClick(View view) {
        SentAppsFragment recentAppsFragment = this.fragment;
        int defaultMode = SentAppsFragment.DEFAULT_MODE;
        d_2.d(recentAppsFragment, "this$0");
        // Dismiss only closes the dialog. No item is deleted or changed.
        recentAppsFragment.getDeleteDialog().dismiss();
    }
}

package app.receive.apps;

import android.view.View;

import f.h.b.d_2;

public final class ReloadClickListener implements View.OnClickListener {
    public final SentAppsFragment fragment;

    public ReloadClickListener(SentAppsFragment recentAppsFragment) {
        this.fragment = recentAppsFragment;
    }

    @Override
    public final void onClick(View view) {
        SentAppsFragment recentAppsFragment = this.fragment;
        int defaultMode = SentAppsFragment.DEFAULT_MODE;
        d_2.d(recentAppsFragment, "this$0");
        try {
            // Opens the delete dialog. Any exception is swallowed, so the tap does nothing.
            recentAppsFragment.showDeleteDialog();
        } catch (Exception unused) {
        }
    }
}

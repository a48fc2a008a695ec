/*
 * Click handler for a SentAppsFragment that opens the fragment's delete confirmation dialog. Any
 * exception while showing it is ignored without logging, and the clicked view is not used.
 */
package app.receive.apps;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


public final class ReloadClickListener implements View.OnClickListener {
    public final SentAppsFragment fragment;

    public ReloadClickListener(SentAppsFragment recentAppsFragment) {
        this.fragment = recentAppsFragment;
    }

    @Override
    public final void onClick(View view) {
        SentAppsFragment recentAppsFragment = this.fragment;
        int defaultMode = SentAppsFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(recentAppsFragment, "this$0");
        try {
            recentAppsFragment.showDeleteDialog();
        } catch (Exception unused) {
        }
    }
}

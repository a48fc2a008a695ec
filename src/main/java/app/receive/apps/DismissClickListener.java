/*
 * Closes the delete confirmation dialog of a SentAppsFragment on click; it is the sent-apps
 * counterpart of DeleteCancelListener.
 */
package app.receive.apps;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


public final class DismissClickListener implements View.OnClickListener {
    public final SentAppsFragment fragment;

    public DismissClickListener(SentAppsFragment recentAppsFragment) {
        this.fragment = recentAppsFragment;
    }

    @Override
    public final void onClick(View view) {
        SentAppsFragment recentAppsFragment = this.fragment;
        int defaultMode = SentAppsFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(recentAppsFragment, "this$0");
        recentAppsFragment.getDelAlertDialog().dismiss();
    }
}

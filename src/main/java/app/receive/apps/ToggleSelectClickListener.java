package app.receive.apps;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;


public final class ToggleSelectClickListener implements View.OnClickListener {
    public final SentAppsFragment fragment;

    public ToggleSelectClickListener(SentAppsFragment recentAppsFragment) {
        this.fragment = recentAppsFragment;
    }

    @Override
    public final void onClick(View view) {
        SentAppsFragment recentAppsFragment = this.fragment;
        int defaultMode = SentAppsFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(recentAppsFragment, "this$0");
        // Any exception is swallowed, and steps already done before it are not rolled back.
        try {
            // The icon's tag holds the drawable currently shown, so it tells the selection state.
            if (Intrinsics.areEqual(recentAppsFragment.getSelectAllIcon().getTag(), (int) R.drawable.solselected_ico)) {
                recentAppsFragment.getSelectAllIcon().setTag(Integer.valueOf(R.drawable.solunselected_ico));
                e.c.a.b_2.e(recentAppsFragment.getFinalContext()).m(Integer.valueOf(R.drawable.solunselected_ico)).y(recentAppsFragment.getSelectAllIcon());
                new SelectAllController(recentAppsFragment, false).selectAllData();
                return;
            }
            // Any tag other than the selected drawable leads here, so this tap selects all.
            e.c.a.b_2.e(recentAppsFragment.getFinalContext()).m(Integer.valueOf(R.drawable.solselected_ico)).y(recentAppsFragment.getSelectAllIcon());
            recentAppsFragment.getSelectAllIcon().setTag(Integer.valueOf(R.drawable.solselected_ico));
            new SelectAllController(recentAppsFragment, true).selectAllData();
        } catch (Exception unused) {
        }
    }
}

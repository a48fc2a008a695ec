/*
 * Toggles select-all on the sent-apps screen, as SelectAllClickListener does for received apps,
 * but through SelectAllController and selectAllData. The icon's Integer tag decides the direction.
 * The icon and tag are then flipped, and the controller runs with true to select all or false to
 * clear.
 */
package app.receive.apps;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.bumptech.glide.Glide;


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
        try {
            // The icon's tag holds the drawable currently shown, so it tells the selection state.
            if (Intrinsics.areEqual(recentAppsFragment.getSentApSelectAll().getTag(), (int) R.drawable.solselected_ico)) {
                recentAppsFragment.getSentApSelectAll().setTag(Integer.valueOf(R.drawable.solunselected_ico));
                Glide.with(recentAppsFragment.getFinalContext()).load(Integer.valueOf(R.drawable.solunselected_ico)).into(recentAppsFragment.getSentApSelectAll());
                new SelectAllController(recentAppsFragment, false).selectAllData();
                return;
            }
            Glide.with(recentAppsFragment.getFinalContext()).load(Integer.valueOf(R.drawable.solselected_ico)).into(recentAppsFragment.getSentApSelectAll());
            recentAppsFragment.getSentApSelectAll().setTag(Integer.valueOf(R.drawable.solselected_ico));
            new SelectAllController(recentAppsFragment, true).selectAllData();
        } catch (Exception unused) {
        }
    }
}

/*
 * Toggles select-all on the receive-apps screen. Each click flips the select-all icon between the
 * selected and unselected drawables and records the choice in the icon's tag. It then runs
 * SelectAllController2 with true or false to match.
 */
package app.receive.apps;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.bumptech.glide.Glide;


public final class SelectAllClickListener implements View.OnClickListener {
    public final ReceiveAppsFragment fragment;

    public SelectAllClickListener(ReceiveAppsFragment receiveAppsFragment) {
        this.fragment = receiveAppsFragment;
    }

    @Override
    public final void onClick(View view) {
        ReceiveAppsFragment receiveAppsFragment = this.fragment;
        int startIndex = ReceiveAppsFragment.START_INDEX;
        Intrinsics.checkNotNullParameter(receiveAppsFragment, "this$0");
        try {
            // The icon's tag holds the drawable currently shown, so it tells the selection state.
            if (Intrinsics.areEqual(receiveAppsFragment.getRecApSelectAll().getTag(), (int) R.drawable.solselected_ico)) {
                receiveAppsFragment.getRecApSelectAll().setTag(Integer.valueOf(R.drawable.solunselected_ico));
                Glide.with(receiveAppsFragment.getFinalContext()).load(Integer.valueOf(R.drawable.solunselected_ico)).into(receiveAppsFragment.getRecApSelectAll());
                new SelectAllController2(receiveAppsFragment, false).selectAll();
                return;
            }
            Glide.with(receiveAppsFragment.getFinalContext()).load(Integer.valueOf(R.drawable.solselected_ico)).into(receiveAppsFragment.getRecApSelectAll());
            receiveAppsFragment.getRecApSelectAll().setTag(Integer.valueOf(R.drawable.solselected_ico));
            // Any exception in this block, from Glide or from the controller, is swallowed; by
            // then the icon may already show the new state.
            new SelectAllController2(receiveAppsFragment, true).selectAll();
        } catch (Exception unused) {
        }
    }
}

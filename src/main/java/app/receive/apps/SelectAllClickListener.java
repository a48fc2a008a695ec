package app.receive.apps;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;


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
        // Any exception is swallowed, and steps already done before it are not rolled back.
        try {
            // The icon's tag holds the drawable currently shown, so it tells the selection state.
            if (Intrinsics.areEqual(receiveAppsFragment.getSelectAllIcon().getTag(), (int) R.drawable.solselected_ico)) {
                receiveAppsFragment.getSelectAllIcon().setTag(Integer.valueOf(R.drawable.solunselected_ico));
                e.c.a.b_2.e(receiveAppsFragment.getFinalContext()).m(Integer.valueOf(R.drawable.solunselected_ico)).y(receiveAppsFragment.getSelectAllIcon());
                new ReceiveSelectAllController(receiveAppsFragment, false).selectAll();
                return;
            }
            // Any tag other than the selected drawable leads here, so this tap selects all.
            e.c.a.b_2.e(receiveAppsFragment.getFinalContext()).m(Integer.valueOf(R.drawable.solselected_ico)).y(receiveAppsFragment.getSelectAllIcon());
            receiveAppsFragment.getSelectAllIcon().setTag(Integer.valueOf(R.drawable.solselected_ico));
            new ReceiveSelectAllController(receiveAppsFragment, true).selectAll();
        } catch (Exception unused) {
        }
    }
}

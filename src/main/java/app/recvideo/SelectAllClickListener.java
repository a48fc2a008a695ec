/*
 * Toggles select-all on a VideoListFragment. The select-all image's tag records the current state,
 * and each click flips the tag and the icon, then runs SelectAllController with the new state.
 */
package app.recvideo;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import com.bumptech.glide.Glide;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;


public final class SelectAllClickListener implements View.OnClickListener {

    public final VideoListFragment owner;

    public SelectAllClickListener(VideoListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View it) {
        VideoListFragment fragment = this.owner;
        int noPosition = VideoListFragment.NO_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        try {
            // The tag is the state: only a tag equal to the selected icon id counts as selected,
            // so an unset tag makes the first click select all.
            if (Intrinsics.areEqual(fragment.getRecVdSelectAll().getTag(), R.drawable.solselected_ico)) {
                fragment.getRecVdSelectAll().setTag(Integer.valueOf(R.drawable.solunselected_ico));
                Glide.with(fragment.getFinalContext()).load(R.drawable.solunselected_ico).into(fragment.getRecVdSelectAll());
                SelectAllController scope = new SelectAllController(fragment, false);
                scope.selectAll();
            } else {
                Glide.with(fragment.getFinalContext()).load(R.drawable.solselected_ico).into(fragment.getRecVdSelectAll());
                fragment.getRecVdSelectAll().setTag(Integer.valueOf(R.drawable.solselected_ico));
                SelectAllController scope = new SelectAllController(fragment, true);
                scope.selectAll();
            }
        } catch (Exception ignored) {
        }
    }
}

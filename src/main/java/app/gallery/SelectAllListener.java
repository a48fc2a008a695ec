/*
 * Toggles select-all on a RecentImagesFragment. The tag on the select-all icon records the current
 * state. Each click swaps both the icon image and the tag, then runs a SelectionTask with the new
 * state. Any exception during the toggle is swallowed.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import com.bumptech.glide.Glide;

public final class SelectAllListener implements View.OnClickListener {

    public final RecentImagesFragment fragment;

    public SelectAllListener(RecentImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        RecentImagesFragment fragment = this.fragment;
        int defaultPosition = RecentImagesFragment.DEFAULT_POSITION;

        Intrinsics.checkNotNullParameter(fragment,"this$0");
        SelectionTask selectionTask;
        try {
            // The tag is compared by value with the selected drawable id, so an icon with no tag
            // counts as unselected and the first click selects all. Example: a tag of
            // solselected_ico becomes solunselected_ico, and the task receives false.
            if (Intrinsics.areEqual(fragment.getSelectAllIcon().getTag(),R.drawable.solselected_ico)) {
                fragment.getSelectAllIcon().setTag(R.drawable.solunselected_ico);
                Glide.with(fragment.getFinalContext()).load(R.drawable.solunselected_ico).into(fragment.getSelectAllIcon());
                selectionTask = new SelectionTask(fragment,false);
            } else {
                Glide.with(fragment.getFinalContext()).load(R.drawable.solselected_ico).into(fragment.getSelectAllIcon());
                fragment.getSelectAllIcon().setTag(R.drawable.solselected_ico);
                selectionTask = new SelectionTask(fragment,true);
            }
            // This runs only after the tag and the image both reflect the new state.
            selectionTask.selectAll();


        } catch (Exception ignored) {
        }

    }
}

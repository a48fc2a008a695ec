/*
 * Toggles select-all on a RecImagesFragment. The tag on the select-all icon records the current
 * state. Each click swaps both the icon image and the tag, then runs an ImageSelectionLoader with
 * the new state. Any exception during the toggle is swallowed.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import com.bumptech.glide.Glide;

public final class ListItemSelectListener implements View.OnClickListener {
    
    public final RecImagesFragment activity;
    
    public ListItemSelectListener(RecImagesFragment activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View it) {
        RecImagesFragment activity = this.activity;
        int defaultPosition = RecImagesFragment.DEFAULT_POSITION;

        Intrinsics.checkNotNullParameter(activity,"this$0");
        ImageSelectionLoader selectionLoader;
        try {
            // The tag is compared by value with the selected drawable id, so an icon with no tag
            // counts as unselected and the first click selects everything. Example: a tag of
            // solselected_ico becomes solunselected_ico, and the loader receives false.
            if (Intrinsics.areEqual(activity.getSelectAllIcon().getTag(),R.drawable.solselected_ico)) {
                activity.getSelectAllIcon().setTag(R.drawable.solunselected_ico);
                Glide.with(activity.getFinalContext()).load(R.drawable.solunselected_ico).into(activity.getSelectAllIcon());
                selectionLoader = new ImageSelectionLoader(activity,false);
            } else {
                Glide.with(activity.getFinalContext()).load(R.drawable.solselected_ico).into(activity.getSelectAllIcon());
                activity.getSelectAllIcon().setTag(R.drawable.solselected_ico);
                selectionLoader = new ImageSelectionLoader(activity,true);
            }
            // By this point the tag and the image match the new state, so the next click reads the
            // state correctly.
            selectionLoader.selectAll();


        } catch (Exception ignored) {
        }

    }


}

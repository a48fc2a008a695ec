package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.bumptech.glide.Glide;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

/**
 * Toggles select-all in NestedFilesFragment. The tag of the select-all image stores which drawable
 * is shown and acts as the toggle state. A click swaps the drawable and tag, then runs
 * SelectAllData with the new state: false when it was selected, true otherwise.
 */
public final class ToggleSelectClickListener implements View.OnClickListener {
    public final NestedFilesFragment fragment;

    @Override
    public final void onClick(View view) {
        NestedFilesFragment nestedFilesFragment = this.fragment;
        boolean fromRecSent = NestedFilesFragment.fromRecSent;
        Intrinsics.checkNotNullParameter(nestedFilesFragment, "this$0");
        try {
            // Compared against the drawable id stored in the tag; any other tag, including none,
            // counts as unselected, so the click selects.
            if (Intrinsics.areEqual(nestedFilesFragment.getRecFileSelectAll().getTag(), Integer.valueOf(R.drawable.solselected_ico))) {
                // The tag is updated together with the image so that the next click reads the new
                // state.
                nestedFilesFragment.getRecFileSelectAll().setTag(Integer.valueOf(R.drawable.solunselected_ico));
                Glide.with(nestedFilesFragment.getFinalContext()).load(R.drawable.solunselected_ico).into(nestedFilesFragment.getRecFileSelectAll());
                // Deselect path: clears the selection and returns, skipping the select path below.
                new SelectAllData(nestedFilesFragment, false).selectAll();
                return;
            }
            // Select path: the image and tag switch to the selected drawable before every item is
            // selected.
            Glide.with(nestedFilesFragment.getFinalContext()).load(R.drawable.solselected_ico).into(nestedFilesFragment.getRecFileSelectAll());
            nestedFilesFragment.getRecFileSelectAll().setTag(Integer.valueOf(R.drawable.solselected_ico));
            new SelectAllData(nestedFilesFragment, true).selectAll();
        } catch (Exception ignored) {
        }
    }

    public ToggleSelectClickListener(NestedFilesFragment nestedFilesFragment) {
        this.fragment = nestedFilesFragment;
    }
}

/*
 * Click listener for the select-all button. The button's tag records which icon it shows, and each
 * click flips the icon and the tag and runs AudioSelector over the fragment's lists with the new
 * state.
 */
package app.audio.fragment;

import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import kotlin.jvm.internal.Intrinsics;

public final class SelectToggleListener implements View.OnClickListener {
    public final AudioSelectFragment fragment;

    void toggleSelectAll(View view) {
        AudioSelectFragment fragment = this.fragment;
        // A tag equal to the selected-icon id means everything is selected now, so this branch
        // deselects; any other tag, including none, leads to selecting all.
        if (Intrinsics.areEqual(fragment.getSelectAllButton().getTag(), Integer.valueOf(R.drawable.solselected_ico))) {
            Glide.with(fragment).load(Integer.valueOf(R.drawable.solunselected_ico)).apply(fragment.glideOptions).into(fragment.getSelectAllButton());
            fragment.getSelectAllButton().setTag(Integer.valueOf(R.drawable.solunselected_ico));
            new AudioSelector(fragment, fragment.allAudios, fragment.filteredAudios, fragment.selectedAudios, false).selectAll();
        } else {
            // The next click reads the tag, not the image, so the tag must always match the icon
            // being loaded.
            fragment.getSelectAllButton().setTag(Integer.valueOf(R.drawable.solselected_ico));
            Glide.with(fragment).load(Integer.valueOf(R.drawable.solselected_ico)).apply(fragment.glideOptions).into(fragment.getSelectAllButton());
            Log.i("inDash", "doInBackground:  selecttttt   ");
            new AudioSelector(fragment, fragment.allAudios, fragment.filteredAudios, fragment.selectedAudios, true).selectAll();
        }
    }

    public SelectToggleListener(AudioSelectFragment audioSelectFragment) {
        this.fragment = audioSelectFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        toggleSelectAll(view);
    }
}

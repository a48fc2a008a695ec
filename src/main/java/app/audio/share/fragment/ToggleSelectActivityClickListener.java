/*
 * Toggles select-all on an AudioFragment. The select-all icon's tag records the current state, and
 * each click flips the icon and the tag, then runs AudioListScope.selectAll with true to select or
 * false to clear.
 */
package app.audio.share.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.bumptech.glide.Glide;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

public final class ToggleSelectActivityClickListener implements View.OnClickListener {
    public final AudioFragment fragment;

    @Override
    public final void onClick(View it) {
        AudioFragment fragment = this.fragment;
        int i = AudioFragment.START_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Exceptions from any step are ignored, and steps already done, such as a tag change, are
        // not undone.
        try {
            // The tag holds the drawable id last requested; a null or other tag, as on the first
            // click, counts as unselected, so the first click selects all.
            if (Intrinsics.areEqual(fragment.getSelectAllIcon().getTag(), R.drawable.solselected_ico)) {
                fragment.getSelectAllIcon().setTag(R.drawable.solunselected_ico);

                Glide.with(fragment.getAppContext())
                        .load(R.drawable.solunselected_ico)
                        .into(fragment.getSelectAllIcon());

                AudioListScope selectAllScope = new AudioListScope(fragment,false);
                selectAllScope.selectAll();
            } else {
                Glide.with(fragment.getAppContext())
                        .load(R.drawable.solselected_ico)
                        .into(fragment.getSelectAllIcon());


                // Here the tag is set after the Glide load, and in the other branch before it;
                // either way it matches the icon requested.
                fragment.getSelectAllIcon().setTag(R.drawable.solselected_ico);

                AudioListScope selectAllScope = new AudioListScope(fragment,true);
                selectAllScope.selectAll();
            }
        }catch (Exception ignored){

        }
    }

    public ToggleSelectActivityClickListener(AudioFragment fragment) {
        this.fragment = fragment;
    }

}

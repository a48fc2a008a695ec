/*
 * Toggles select-all on an AudioListFragment. The select-all icon's tag records the current state.
 * Each click flips the icon and the tag, then runs SelectAllScope.selectAll with true to select
 * everything or false to clear.
 */
package app.audio.share.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.bumptech.glide.Glide;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

public final class SelectAllClickListener implements View.OnClickListener {
    public final AudioListFragment fragment;

    @Override
    public final void onClick(View it) {
        AudioListFragment fragment = this.fragment;
        int i = AudioListFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Exceptions from any step are ignored, and steps already done, such as a tag change, are
        // not undone.
        try {
            // The tag holds the drawable id last requested. A null or other tag, as on the first
            // click, counts as unselected, so the first click selects all.
            if (Intrinsics.areEqual(fragment.getRecAdSelectAll().getTag(), R.drawable.solselected_ico)) {
                fragment.getRecAdSelectAll().setTag(R.drawable.solunselected_ico);

                Glide.with(fragment.getFinalContext())
                        .load(R.drawable.solunselected_ico)
                        .into(fragment.getRecAdSelectAll());

                SelectAllScope sellAllScope = new SelectAllScope(fragment,false);
                sellAllScope.selectAll();
            } else {


                Glide.with(fragment.getFinalContext())
                        .load(R.drawable.solselected_ico)
                        .into(fragment.getRecAdSelectAll());

                // Here the tag is set after the Glide load, and in the other branch before it;
                // either way it ends up matching the icon requested.
                fragment.getRecAdSelectAll().setTag(R.drawable.solselected_ico);

                SelectAllScope sellAllScope = new SelectAllScope(fragment,true);
                sellAllScope.selectAll();
            }
        }catch (Exception ignored){

        }
    }

    public SelectAllClickListener(AudioListFragment fragment) {
        this.fragment = fragment;
    }
}

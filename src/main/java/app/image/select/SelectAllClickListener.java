/*
 * Toggles select-all on the fragment's select-all button, using the button's tag to record which
 * icon is shown. If the tag holds the selected icon id, the click shows the unselected icon and
 * runs an ImageSelector that deselects. Any other tag shows the selected icon and runs one that
 * selects. Both kinds of selector get the fragment's allImageList, imageList, dateGroups and
 * selectedItems.
 */
package app.image.select;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import com.bumptech.glide.Glide;

public final class SelectAllClickListener implements View.OnClickListener {
    public final ImageSelectFragment2 fragment;

    @Override
    public final void onClick(View view) {
        ImageSelectFragment2 fragment= this.fragment;
        boolean n = ImageSelectFragment2.firstLoad;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The tag is an Integer drawable id; a missing (null) tag is unequal to it, so the first
        // click selects.
        Object tag = fragment.getSelectAll().getTag();
        Integer n2 = R.drawable.solselected_ico;

        ImageSelector selector;

        if (Intrinsics.areEqual(tag,    n2)) {
            Glide.with(fragment).load(R.drawable.solunselected_ico).apply(fragment.requestOptions).into(fragment.getSelectAll());
            // The next click reads this tag, not the drawable, so the tag must change together
            // with the icon.
            fragment.getSelectAll().setTag(Integer.valueOf(R.drawable.solunselected_ico));

            selector = new ImageSelector(fragment, fragment.allImageList, fragment.imageList, fragment.dateGroups, fragment.selectedItems, false);

        } else {

            fragment.getSelectAll().setTag(n2);
            Glide.with(fragment).load(n2).apply(fragment.requestOptions).into(fragment.getSelectAll());
            Log.i("inDash", "doInBackground:  selecttttt   ");
            selector = new ImageSelector(fragment, fragment.allImageList, fragment.imageList, fragment.dateGroups, fragment.selectedItems, true);

        }
        // Starts the pass in the direction set by the last constructor argument.
        selector.selectAll();
    }

    public SelectAllClickListener(ImageSelectFragment2 fragment) {
        this.fragment= fragment;
    }

}

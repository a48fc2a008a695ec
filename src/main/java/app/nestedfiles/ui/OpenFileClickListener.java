/*
 * Toggles the fragment's select-all icon and applies the matching bulk selection through a new
 * SelectAllController.
 */
package app.nestedfiles.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.bumptech.glide.Glide;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

public final class OpenFileClickListener implements View.OnClickListener {
    public final NestedFilesFragment owner;
    public OpenFileClickListener(NestedFilesFragment owner){
        this.owner=owner;
    }


    @Override
    public final void onClick(View v) {

        final NestedFilesFragment this$0=this.owner;

        int i= NestedFilesFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            // The view tag holds the drawable id of the icon being shown; any other tag, including
            // an unset null tag, counts as not selected, so the first tap takes the select branch.
            if (Intrinsics.areEqual(this$0.getRecFileSelectAll().getTag(), R.drawable.solselected_ico)) {
                this$0.getRecFileSelectAll().setTag(R.drawable.solunselected_ico);

                // This branch sets the tag before loading the image and the other branch does the
                // reverse; both end with the tag and the icon matching.
                Glide.with(this$0.getFinalContext()).load(R.drawable.solunselected_ico).into
                        (this$0.getRecFileSelectAll());

                SelectAllController selectAllCoroutine = new SelectAllController(this$0, false);
                selectAllCoroutine.selectAll();
            } else {

                Glide.with(this$0.getFinalContext()).load(R.drawable.solselected_ico).into(this$0.getRecFileSelectAll());
                this$0.getRecFileSelectAll().setTag(R.drawable.solselected_ico);
                // A fresh controller is built on every tap, with the flag matching the icon state
                // just shown.
                SelectAllController selectAllCoroutine2 = new SelectAllController(this$0, true);
                selectAllCoroutine2.selectAll();
            }
        } catch (Exception ex) {
        }
    }

}

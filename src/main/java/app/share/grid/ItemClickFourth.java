/*
 * Click handler that asks an ImageGridAdapter to toggle selection for the bound holder and
 * position, pointing it at the adapter's fourthIndex.
 */
package app.share.grid;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


public final class ItemClickFourth implements View.OnClickListener {
    public final ImageGridAdapter owner;
    public final ImageGridAdapter.ImageViewHolder holder;
    public final int position;

    public ItemClickFourth(ImageGridAdapter imageGridAdapter, ImageGridAdapter.ImageViewHolder imageViewHolder, int i) {
        this.owner = imageGridAdapter;
        this.holder = imageViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ImageGridAdapter imageGridAdapter = this.owner;
        ImageGridAdapter.ImageViewHolder imageViewHolder = this.holder;
        int i = this.position;
        Intrinsics.checkNotNullParameter(imageGridAdapter, "this$0");
        Intrinsics.checkNotNullParameter(imageViewHolder, "$holder");
        // fourthIndex is read when the click happens, not when the handler is made, so a later
        // change to it is picked up.
        imageGridAdapter.toggleSelection(imageViewHolder, i, imageGridAdapter.fourthIndex);
    }
}

/*
 * Forwards a click on a grid cell to owner.toggleSelection, pairing the cell's position with the
 * adapter's fourthPosition.
 */
package app.gallery.adapters;

import android.view.View;

public final class ThirdTypeClickListener implements View.OnClickListener {


    public final VideoGridAdapter owner;

    public final VideoGridAdapter.VideoGridHolder holder;

    public final int position;

    @Override
    public final void onClick(View it) {
        // fourthPosition is read at click time, so the current value is always the one used.
        owner.toggleSelection(holder, position, owner.fourthPosition);
    }

    public ThirdTypeClickListener(VideoGridAdapter owner, VideoGridAdapter.VideoGridHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }
}

/*
 * Forwards a click on a grid cell to owner.toggleSelection, pairing the cell's position with the
 * adapter's secondPosition.
 */
package app.gallery.adapters;

import android.view.View;

public final class FirstTypeClickListener implements View.OnClickListener {

    public final VideoGridAdapter owner;

    public final VideoGridAdapter.VideoGridHolder holder;

    public final int position;

    @Override
    public final void onClick(View it) {
        // secondPosition is read at click time, not when the listener was built, so later changes
        // to it are seen.
        owner.toggleSelection(holder, position, owner.secondPosition);
    }

    public FirstTypeClickListener(VideoGridAdapter owner, VideoGridAdapter.VideoGridHolder holder, int position) {

        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }
}

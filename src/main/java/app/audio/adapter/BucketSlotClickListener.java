/*
 * Forwards a tap to AudioListAdapter.onItemClicked with the holder and position fixed at
 * construction, plus the adapter's secondIndex.
 */
package app.audio.adapter;

import android.view.View;

public final class BucketSlotClickListener implements View.OnClickListener {
    public final AudioListAdapter adapter;
    public final int position;
    public final AudioListAdapter.AudioViewHolder holder;

    public BucketSlotClickListener(AudioListAdapter audioListAdapter, AudioListAdapter.AudioViewHolder audioViewHolder, int i) {
        this.adapter = audioListAdapter;
        this.holder = audioViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // secondIndex is read at click time, so a later change in the adapter is picked up.
        this.adapter.onItemClicked(this.holder, this.position, this.adapter.secondIndex);
    }
}

/*
 * Handles a tap on an audio row, but only while the static AudioSelectFragment.isFirstLoad flag is
 * set. It flips the row's check mark and passes the opposite of the item's current enabled flag to
 * the adapter's AudioSelectionListener2 through onProgress. AudiosAdapter captures the position
 * and holder when it binds the row, so the index points into its audios list as it was at that
 * bind.
 */
package app.audio.adapter;

import android.util.Log;
import android.view.View;

import app.audio.fragment.AudioSelectFragment;

import app.events.sender.AudioSelectionListener2;

public final class AudioClickListener implements View.OnClickListener {
    public final AudiosAdapter adapter;
    public final int position;
    public final AudiosAdapter.AudioViewHolder holder;

    public AudioClickListener(AudiosAdapter audiosAdapter, int i, AudiosAdapter.AudioViewHolder audioViewHolder) {
        this.adapter = audiosAdapter;
        this.position = i;
        this.holder = audioViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The click is ignored while the audio list is busy (isFirstLoad false).
        if (AudioSelectFragment.isFirstLoad) {
            Log.i("checkDash", "populateItemRows: " + this.adapter.audios.size());
            // The enabled flag is only read here and updating it is left to the listener;
            // populateAudioRows resets the check mark from this flag on the next bind.
            if (this.adapter.audios.get(this.position).enabled) {
                this.holder.selectedView.setVisibility(View.GONE);
                AudioSelectionListener2 audioSelectionListener2 = this.adapter.actionListener;
                if (audioSelectionListener2 != null) {
                    // The third argument is the new state the user asked for, e.g. tapping a
                    // selected item at position 2 yields onProgress(2, audios, false).
                    audioSelectionListener2.onProgress(this.position, this.adapter.audios, false);
                }
            } else {
                this.holder.selectedView.setVisibility(View.VISIBLE);
                AudioSelectionListener2 audioSelectionListener2 = this.adapter.actionListener;
                if (audioSelectionListener2 != null) {
                    audioSelectionListener2.onProgress(this.position, this.adapter.audios, true);
                }
            }
        }
    }
}

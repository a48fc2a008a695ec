/*
 * Handles a long press on an audio row while AudioSelectFragment.isFirstLoad is set, passing the
 * item's subtitle to the adapter listener's onError. AudiosAdapter also opens that subtitle as a
 * file path.
 */
package app.audio.adapter;

import android.view.View;

import app.audio.fragment.AudioSelectFragment;

import app.events.sender.AudioSelectionListener2;

public final class AudioLongClickListener implements View.OnLongClickListener {
    public final AudiosAdapter adapter;
    public final int position;

    public AudioLongClickListener(AudiosAdapter audiosAdapter, int i) {
        this.adapter = audiosAdapter;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (AudioSelectFragment.isFirstLoad) {
            AudioSelectionListener2 audioSelectionListener2 = this.adapter.actionListener;
            if (audioSelectionListener2 != null) {
                audioSelectionListener2.onError(this.adapter.audios.get(this.position).subtitle);
            }
        }
        // Returns true even when nothing was reported, so the long press is always consumed and no
        // click follows it.
        return true;
    }
}

/*
 * Handles a tap on an audio row's preview area by passing the item's subtitle path to the
 * adapter's audioClickListener through its onError method.
 */
package app.share.history.audio;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


import app.events.sender.AudioSelectionListener2;

public final class AudioOpenClickListener implements View.OnClickListener {
    public final AudioListAdapter adapter;
    public final int position;

    public AudioOpenClickListener(AudioListAdapter audioListAdapter, int i) {
        this.adapter = audioListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        AudioListAdapter audioListAdapter = this.adapter;
        // The position was fixed at bind time. An out-of-range index throws and the catch drops
        // it, and the tap also does nothing while no listener is set.
        int i = this.position;
        Intrinsics.checkNotNullParameter(audioListAdapter, "this$0");
        try {
            AudioSelectionListener2 audioSelectionListener = audioListAdapter.audioClickListener;
            if (audioSelectionListener != null) {
                audioSelectionListener.onError(audioListAdapter.audios.get(i).subtitle);
            }
        } catch (Exception ignored) {
        }
    }
}

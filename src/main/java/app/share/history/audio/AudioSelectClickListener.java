/*
 * Handles a tap on an audio row's select area by sending the opposite of the item's enabled flag
 * to the adapter's delete listener, together with the position, the whole list and the item's
 * subtitle path. The item itself is left unchanged here.
 */
package app.share.history.audio;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


public final class AudioSelectClickListener implements View.OnClickListener {
    public final AudioListAdapter adapter;
    public final int position;

    public AudioSelectClickListener(AudioListAdapter audioListAdapter, int i) {
        this.adapter = audioListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        AudioListAdapter audioListAdapter = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(audioListAdapter, "this$0");
        try {
            // For example, an item with enabled false reports true and one with enabled true
            // reports false. With no listener set, or with a position past the end of the list,
            // the tap does nothing.
            if (!audioListAdapter.audios.get(i).enabled) {
                AudioListAdapter.AdapterCallback callback = audioListAdapter.deleteListener;
                if (callback != null) {
                    callback.onSelectionChanged(i, audioListAdapter.audios, audioListAdapter.audios.get(i).subtitle, true);
                    return;
                }
                return;
            }
            AudioListAdapter.AdapterCallback callback = audioListAdapter.deleteListener;
            if (callback != null) {
                callback.onSelectionChanged(i, audioListAdapter.audios, audioListAdapter.audios.get(i).subtitle, false);
            }
        } catch (Exception ignored) {
        }
    }
}

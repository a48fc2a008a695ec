/*
 * Observes single VideoItem changes and mirrors each one onto the fragment's lists. Items are
 * matched by subtitle. A match in filteredAudios goes to updateAudioSelection; otherwise the index
 * found in allAudios goes to updateAudioSelectionQuietly. Either way, the item's enabled flag is
 * passed as the new selection state.
 */
package app.audio.fragment;

import androidx.lifecycle.Observer;

import app.transfer.share.VideoItem;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionObserver implements Observer {
    public final AudioSelectFragment fragment;

    // Index of the first item with the given subtitle, or -1 if there is none.
    private static int indexOfSubtitle(List<VideoItem> list, String subtitle) {
        // When several items share a subtitle, only the first one's index is returned.
        Iterator<VideoItem> iterator = list.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            if (Intrinsics.areEqual(iterator.next().getSubtitle(), subtitle)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    void onItemChanged(VideoItem videoItem) {
        AudioSelectFragment fragment = this.fragment;
        // Nothing happens for a null item, an empty subtitle, or while either fragment list is
        // empty.
        if (videoItem == null || videoItem.getSubtitle().length() <= 0 || fragment.allAudios.size() <= 0 || fragment.filteredAudios.size() <= 0) {
            return;
        }
        if (videoItem.getEnabled()) {
            int indexOf = indexOfSubtitle(fragment.filteredAudios, videoItem.getSubtitle());
            if (indexOf != -1) {
                fragment.updateAudioSelection(indexOf, fragment.filteredAudios, true);
                return;
            } else {
                // Here the allAudios lookup result goes through as it is, which includes -1 when
                // the subtitle is absent there too.
                fragment.updateAudioSelectionQuietly(indexOfSubtitle(fragment.allAudios, videoItem.getSubtitle()), fragment.allAudios, true);
                return;
            }
        }
        // A disabled item takes the same lookup path, with false as the new state.
        int indexOf2 = indexOfSubtitle(fragment.filteredAudios, videoItem.getSubtitle());
        if (indexOf2 != -1) {
            fragment.updateAudioSelection(indexOf2, fragment.filteredAudios, false);
        } else {
            fragment.updateAudioSelectionQuietly(indexOfSubtitle(fragment.allAudios, videoItem.getSubtitle()), fragment.allAudios, false);
        }
    }

    public SelectionObserver(AudioSelectFragment audioSelectFragment) {
        this.fragment = audioSelectFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        onItemChanged((VideoItem) obj);
    }
}

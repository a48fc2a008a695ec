/*
 * Toggles the selection icon of one video row in a VideoDateAdapter and reports the intended state
 * to the adapter's dateSelectListener, only while VideosFragment.firstLoad is true. It reads the
 * video's enabled flag but never writes it, so the icon and the reported boolean are the only
 * effects here.
 */
package app.gallery.adapters;

import android.view.View;

import app.events.listener.gallery.VideoClickListener;
import app.sol.video.fragment.VideosFragment;

public final class ExpandClickListener implements View.OnClickListener {

    public final VideoDateAdapter owner;

    public final int position;

    public final VideoDateAdapter.VideoDateHolder holder;

    @Override
    public final void onClick(View it) {
        // Any exception in the lookup or the listener is swallowed, so a failed click leaves the
        // icon as it was at that point.
        try {
            // The icon and the report always take the opposite of the current flag: enabled true
            // hides the icon and reports false, enabled false shows it and reports true.
            if (VideosFragment.firstLoad) {
                if (owner.videos.get(position).enabled) {
                    holder.selectedIcon.setVisibility(View.GONE);
                    VideoClickListener listener = owner.dateSelectListener;
                    if (listener != null) {
                        listener.onUpdate(position, owner.videos, owner.dateGroups, false);
                    }
                } else {
                    holder.selectedIcon.setVisibility(View.VISIBLE);
                    VideoClickListener listener = owner.dateSelectListener;
                    if (listener != null) {
                        listener.onUpdate(position, owner.videos, owner.dateGroups, true);
                    }
                }
            }
        } catch (Exception e) {
            // a click that cannot be handled is ignored
        }

    }

    public ExpandClickListener(VideoDateAdapter owner, int position, VideoDateAdapter.VideoDateHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }
}

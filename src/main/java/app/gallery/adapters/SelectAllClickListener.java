/*
 * Toggles a whole date group on or off from a row's select-all control, only while
 * VideosFragment.firstLoad is true. The group is found through the video at the listener's
 * position: that video's count field is the index into owner.dateGroups. Turning a group off sets
 * its height to 0 and enabled to false; turning it on copies width into height and sets enabled to
 * true. The label is switched, then dateSelectListener.onSuccess gets the position, both lists and
 * the new state.
 */
package app.gallery.adapters;

import android.view.View;

import app.events.listener.gallery.VideoClickListener;
import app.sol.video.fragment.VideosFragment;

public final class SelectAllClickListener implements View.OnClickListener {


    public final VideoDateAdapter owner;

    public final int position;

    public final VideoDateAdapter.VideoDateHolder holder;

    @Override
    public final void onClick(View it) {
        // An exception anywhere, such as a count that is not a valid index, is swallowed and may
        // leave the group, label and listener partly updated.
        try {
            if (VideosFragment.firstLoad) {
                // For example, if videos.get(position).count is 2, every read and write in this
                // branch goes to dateGroups.get(2).
                if (owner.dateGroups.get(owner.videos.get(this.position).count).enabled) {
                    owner.dateGroups.get(owner.videos.get(this.position).count).height = 0;
                    owner.dateGroups.get(owner.videos.get(this.position).count).enabled = false;
                    holder.selectAllText.setText("Select All");
                    VideoClickListener listener = owner.dateSelectListener;
                    if (listener != null) {
                        listener.onSuccess(this.position, owner.videos, owner.dateGroups, false);
                    }
                } else {
                    // height takes the value of width, so as set here an enabled group has height
                    // equal to width and a disabled one has height 0.
                    owner.dateGroups.get(owner.videos.get(this.position).count).height = owner.dateGroups.get(owner.videos.get(this.position).count).width;
                    holder.selectAllText.setText("Unselect All");
                    owner.dateGroups.get(owner.videos.get(this.position).count).enabled = true;
                    // The group's fields are already updated when onSuccess runs, so the listener
                    // sees the new state.
                    VideoClickListener listener = owner.dateSelectListener;
                    if (listener != null) {
                        listener.onSuccess(this.position, owner.videos, owner.dateGroups, true);
                    }
                }
            }
        } catch (Exception e) {
            // a click that cannot be handled is ignored
        }

    }

    public SelectAllClickListener(VideoDateAdapter owner, int position, VideoDateAdapter.VideoDateHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }
}

/*
 * Switches the select-all icon between its selected and unselected drawables and runs
 * VideoSelectionManager over the fragment's lists with the matching state.
 */
package app.sol.video.fragment;

import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

public final class SelectAllClickListener implements View.OnClickListener {
    public final VideosFragment host;
    public SelectAllClickListener(VideosFragment host) { this.host = host; }

    @Override
    public final void onClick(View view) {
        // The icon's tag records its state: a tag equal to the selected drawable means all are
        // selected now, so this click clears them; any other tag, including none, selects all.
        if (Intrinsics.areEqual(host.getSelectAll().getTag(), Integer.valueOf(R.drawable.solselected_ico))) {
            Glide.with(host).load(R.drawable.solunselected_ico).apply(host.requestOptions).into(host.getSelectAll());
            host.getSelectAll().setTag(R.drawable.solunselected_ico);
            // The last argument tells the manager whether to select or unselect; false here clears
            // every selection.
            new VideoSelectionManager(host, host.allVideoList, host.videoList, host.dateList, host.selectedVideos, false).selectAll();
        } else {
            host.getSelectAll().setTag(R.drawable.solselected_ico);
            Glide.with(host).load(R.drawable.solselected_ico).apply(host.requestOptions).into(host.getSelectAll());
            Log.i("inDash", "doInBackground:  selecttttt   ");
            new VideoSelectionManager(host, host.allVideoList, host.videoList, host.dateList, host.selectedVideos, true).selectAll();
        }
    }
}

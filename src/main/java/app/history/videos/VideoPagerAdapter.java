/*
 * Feeds a two-page pager. For each index it builds a fragment in getItem and picks a title string
 * in getPageTitle, both following the same index mapping.
 */
package app.history.videos;

import android.content.Context;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.recvideo.RecVideoFragment;
import app.recvideo.VideoListFragment;

public final class VideoPagerAdapter extends FragmentPagerAdapter {

    public Context context;

    public VideoPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;

    }

    // Number of pages
    @Override
    public int getCount() {
        return 2;
    }

    // Fragment shown on the given page
    @Override
    public Fragment getItem(int i) {
        // Only index 1 yields RecVideoFragment; 0 and any other index fall back to
        // VideoListFragment.
        return i != 0 ? i != 1 ? new VideoListFragment() : new RecVideoFragment() : new VideoListFragment();
    }

    // Title of the given page
    @Override
    public CharSequence getPageTitle(int i) {
        // Index 1 gives tab_sent and every other index tab_receive, read through the stored
        // context.
        return this.context.getString(i != 0 ? i != 1 ? R.string.tab_receive : R.string.tab_sent : R.string.tab_receive);
    }
}

/*
 * Feeds a two-page pager. For each page index it builds a fragment in getItem and resolves a title
 * string in getPageTitle, and both use the same index mapping.
 */
package app.history.images;

import android.content.Context;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.gallery.RecImagesFragment;
import app.gallery.RecentImagesFragment;

public final class ImagePagerAdapter extends FragmentPagerAdapter {

    public Context context;

    public ImagePagerAdapter(Context context, FragmentManager fm) {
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
        // Only index 1 yields RecImagesFragment; 0 and any other index fall back to
        // RecentImagesFragment.
        return i != 0 ? i != 1 ? new RecentImagesFragment() : new RecImagesFragment() : new RecentImagesFragment();
    }

    // Title of the given page
    @Override
    public CharSequence getPageTitle(int i) {
        // Index 1 gives tab_sent and every other index tab_receive, each read through the context
        // passed to the constructor.
        return this.context.getString(i != 0 ? i != 1 ? R.string.tab_receive : R.string.tab_sent : R.string.tab_receive);
    }
}

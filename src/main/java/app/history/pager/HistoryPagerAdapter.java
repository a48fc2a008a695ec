/*
 * Feeds a two-page pager. getItem builds each page's fragment by index, and getPageTitle resolves
 * its label from string resources with the same index mapping.
 */
package app.history.pager;

import android.content.Context;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.received.ui.RecentFilesFragment;
import app.received.ui.ReceivedCategoryFragment;

public final class HistoryPagerAdapter extends FragmentPagerAdapter {

    public Context context;


    public HistoryPagerAdapter(Context context, FragmentManager fm) {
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
        // Only index 1 yields ReceivedCategoryFragment; 0 and any other index fall back to
        // RecentFilesFragment.
        return i != 0 ? i != 1 ? new RecentFilesFragment() : new ReceivedCategoryFragment() : new RecentFilesFragment();
    }


    // Title of the given page
    @Override
    public CharSequence getPageTitle(int i) {
        // Index 1 gives tab_sent and every other index tab_receive, each looked up through the
        // context given to the constructor.
        return this.context.getString(i != 0 ? i != 1 ? R.string.tab_receive : R.string.tab_sent : R.string.tab_receive);
    }
}

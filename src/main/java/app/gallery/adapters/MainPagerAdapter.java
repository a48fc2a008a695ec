/*
 * Supplies a two-page tab pager: page 0 is a VideosFragment under the videos tab title, and page 1
 * is a VideosAlbumFragment under the albums tab title. The stored context is used only to read
 * those titles from string resources, so it must be non-null before a title is requested.
 */
package app.gallery.adapters;

import android.content.Context;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.video.album.VideosAlbumFragment;
import app.sol.video.fragment.VideosFragment;

public final class MainPagerAdapter extends FragmentPagerAdapter {

    public Context context;

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        // With getCount fixed at 2 only positions 0 and 1 are expected; any other position gets
        // the error title here and another VideosFragment in getItem.
        if (position != 0) {
            if (position != 1) {
                title = this.context.getString(R.string.tab_error);
            } else {
                title = this.context.getString(R.string.tab_albums);
            }
        } else {
            title = this.context.getString(R.string.tab_videos);
        }

        return title;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (position != 0) {
            if (position != 1) {
                fragment = new VideosFragment();
            } else {
                fragment = new VideosAlbumFragment();
            }
        } else {
            fragment = new VideosFragment();
        }

        return fragment;
    }

    public MainPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }
}

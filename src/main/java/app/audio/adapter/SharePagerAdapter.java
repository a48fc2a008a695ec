/*
 * Supplies a two-tab pager in which tab 0 creates an AudioSelectFragment and tab 1 an
 * AudioAlbumFragment; tab titles are read from string resources through the stored context.
 */
package app.audio.adapter;

import android.content.Context;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import app.audio.album.bucket.AudioAlbumFragment;
import app.audio.fragment.AudioSelectFragment;

public final class SharePagerAdapter extends FragmentPagerAdapter {
    public Context context;
    public SharePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new AudioSelectFragment();
                break;
            case 1:
                fragment = new AudioAlbumFragment();
                break;
            // Any position other than 0 or 1 also gets an album fragment, although getCount only
            // allows 0 and 1.
            default:
                fragment = new AudioAlbumFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed tab count; getItem and getPageTitle handle positions 0 and 1.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.tab_audios);
            case 1:
                return context.getString(R.string.tab_folders);
        }
        // Fallback title for any position other than 0 or 1.
        return context.getString(R.string.tab_error);
    }
}

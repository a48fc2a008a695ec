package app.gallery.adapters;

import android.content.Context;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import d.n.b.c0;
import d.n.b.j0;
import d.n.b.m;

import app.video.album.VideosAlbumFragment;
import app.sol.video.fragment.VideosFragment;

/**
 * Pager with two fixed tabs: videos and albums.
 */
public final class MainPagerAdapter extends j0 {

    public Context context;

    /**
     * Must agree with the branches below; positions other than 0 and 1 are never requested while
     * this returns 2.
     */
    @Override
    public int c() {
        return 2;
    }

    @Override
    public CharSequence d(int position) {
        String title;
        if (position != 0) {
            if (position != 1) {
                // Unreachable while there are only two tabs; it yields an error title.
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
    public m k(int position) {
        m fragment;
        if (position != 0) {
            if (position != 1) {
                // Falls back to the videos list for any unexpected position.
                fragment = new VideosFragment();
            } else {
                fragment = new VideosAlbumFragment();
            }
        } else {
            fragment = new VideosFragment();
        }

        return fragment;
    }

    public MainPagerAdapter(Context context, c0 fm) {
        super(fm);
        this.context = context;
    }
}

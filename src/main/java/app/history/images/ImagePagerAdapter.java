package app.history.images;

import android.content.Context;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import d.n.b.c0;
import d.n.b.j0;
import d.n.b.m;

import app.gallery.RecImagesFragment;
import app.gallery.RecentImagesFragment;

public final class ImagePagerAdapter extends j0 {

    public Context context;

    public ImagePagerAdapter(Context context, c0 fm) {
        super(fm);
        this.context = context;

    }

    // Number of pages
    @Override
    public int c() {
        return 2;
    }

    // Fragment shown on the given page
    @Override
    public m k(int i) {
        // Index 1 gives RecImagesFragment; 0 and any other index give RecentImagesFragment, so no
        // index returns null.
        return i != 0 ? i != 1 ? new RecentImagesFragment() : new RecImagesFragment() : new RecentImagesFragment();
    }

    // Title of the given page
    @Override
    public CharSequence d(int i) {
        // Index 1 is titled tab_sent; every other index uses tab_receive.
        return this.context.getString(i != 0 ? i != 1 ? R.string.tab_receive : R.string.tab_sent : R.string.tab_receive);
    }
}

/*
 * Supplies the two tabs of a FragmentPagerAdapter: position 0 is ImageSelectFragment2, titled with
 * tab_photos, and position 1 is ImagesAlbumFragment, titled with tab_albums.
 */
package app.share.grid;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.image.select.ImageSelectFragment2;
import app.imagealbum.bucket.ImagesAlbumFragment;


public final class SectionPagerAdapter extends FragmentPagerAdapter {
    public Context context;

    @Override
    public int getCount() {
        return 2;
    }

    public SectionPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        Context context;
        int i2;
        // Positions beyond 1 aren't requested while getCount returns 2; if one were, it would get
        // the tab_error string.
        if (i != 0) {
            if (i != 1) {
                context = this.context;
                i2 = R.string.tab_error;
            } else {
                context = this.context;
                i2 = R.string.tab_albums;
            }
        } else {
            context = this.context;
            i2 = R.string.tab_photos;
        }
        return context.getString(i2);
    }

    @Override
    public Fragment getItem(int i) {
        // Each call builds a new fragment; FragmentPagerAdapter calls this only when the
        // FragmentManager doesn't already hold the fragment for that position.
        if (i != 0) {
            return i != 1 ? new ImageSelectFragment2() : new ImagesAlbumFragment();
        }
        return new ImageSelectFragment2();
    }
}

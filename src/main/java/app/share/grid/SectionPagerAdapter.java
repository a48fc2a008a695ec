package app.share.grid;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import d.n.b.c0;
import d.n.b.j0;
import d.n.b.m;

import app.image.select.ImageSelectFragment2;
import app.imagealbum.bucket.ImagesAlbumFragment;


/**
 * c returns 2. Position 0 maps to tab_photos and ImageSelectFragment2, and position 1 to
 * tab_albums and ImagesAlbumFragment.
 */
public final class SectionPagerAdapter extends j0 {
    public Context context;

    @Override
    public int c() {
        return 2;
    }

    public SectionPagerAdapter(Context context, c0 fm) {
        super(fm);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.context = context;
    }

    @Override
    public CharSequence d(int i) {
        Context context;
        int i2;
        // Positions other than 0 and 1 get the tab_error title.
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
    public m k(int i) {
        if (i != 0) {
            // Any other position also gets ImageSelectFragment2. Every call builds a new fragment
            // instance.
            return i != 1 ? new ImageSelectFragment2() : new ImagesAlbumFragment();
        }
        return new ImageSelectFragment2();
    }
}

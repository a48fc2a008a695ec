package app.share.history.audio;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.audio.share.fragment.AudioFragment;
import app.audio.share.fragment.AudioListFragment;


/**
 * Two-tab pager; getPageTitle() and getItem() use the same position mapping.
 */
public final class AudioTabsPagerAdapter extends FragmentPagerAdapter {

    public Context context;

    public AudioTabsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.context = context;
    }

    // Number of tabs
    @Override
    public int getCount() {
        return 2;
    }

    // Title of the tab at the given position
    @Override
    public CharSequence getPageTitle(int i) {
        // This condition is true only for i == 1, so position 1 is the sent tab and 0 or any other
        // value is the receive tab.
        if (!(i == 0 || i != 1)) {
            return this.context.getString(R.string.tab_sent);
        }
        return this.context.getString(R.string.tab_receive);
    }

    // Fragment shown in the tab at the given position
    @Override
    public Fragment getItem(int i) {
        // Uses the same mapping as getPageTitle(): 1 gives AudioFragment, and every other position gives
        // AudioListFragment.
        if (!(i == 0 || i != 1)) {
            return new AudioFragment();
        }
        return new AudioListFragment();
    }
}

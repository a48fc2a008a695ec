package app.share.history.apps;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.receive.apps.ReceiveAppsFragment;
import app.receive.apps.SentAppsFragment;


/**
 * Two-tab pager; getPageTitle() and getItem() use the same position mapping.
 */
public final class TransferTabsPagerAdapter extends FragmentPagerAdapter {

    public Context context;

    public TransferTabsPagerAdapter(Context context, FragmentManager fm) {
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
        // Uses the same mapping as getPageTitle(): 1 gives SentAppsFragment, and every other position gives
        // ReceiveAppsFragment.
        if (!(i == 0 || i != 1)) {
            return new SentAppsFragment();
        }
        return new ReceiveAppsFragment();
    }
}

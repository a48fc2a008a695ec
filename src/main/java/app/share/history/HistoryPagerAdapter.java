package app.share.history;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.receive.apps.FileHistoryFragment;
import app.audio.share.fragment.HisAudioTabFragment;
import app.received.ui.HistoryFragment;
import app.gallery.ReceivedImageFragment;
import app.recvideo.SentVideoFragment;


/**
 * Pager for the five history tabs; getPageTitle() and getItem() must stay in the same position order.
 */
public final class HistoryPagerAdapter extends FragmentPagerAdapter {

    public HistoryPagerAdapter(FragmentManager fm) {
        super(fm);
        Intrinsics.checkNotNullParameter(fm, "fm");
    }

    // Number of tabs
    @Override
    public int getCount() {
        return 5;
    }

    // Title of the tab at the given position
    @Override
    public CharSequence getPageTitle(int i) {
        // Position 0 is Apps, 1 Images, 2 Videos, 3 Audios and 4 Others; any other position falls
        // back to Apps.
        return i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? "Apps" : "Others" : "Audios" : "Videos" : "Images" : "Apps";
    }

    // Fragment shown in the tab at the given position
    @Override
    public Fragment getItem(int i) {
        // Same order as getPageTitle(): 0 and any out-of-range position give FileHistoryFragment, and 4 gives
        // HistoryFragment.
        return i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? new FileHistoryFragment() : new HistoryFragment() : new HisAudioTabFragment() : new SentVideoFragment() : new ReceivedImageFragment() : new FileHistoryFragment();
    }
}

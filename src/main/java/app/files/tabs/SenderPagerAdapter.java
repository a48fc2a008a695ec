/*
 * Supplies five tabs to a FragmentPagerAdapter host: getPageTitle gives each tab's label and
 * getItem builds a new fragment for it. Positions 0 to 3 map to the same fragments on every API
 * level. Position 4, labelled Others, uses a different fragment from API level 30 on.
 */
package app.files.tabs;

import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.nestedfiles.ui.ElevenFilesFragment;
import app.fragment.coroutines.AppsFragment;
import app.audio.fragment.AudioFragment;
import app.ui.nested.NestedFilesFragment2;
import app.image.select.ImagesFragment;
import app.sol.video.fragment.VideosFragment2;

public final class SenderPagerAdapter extends FragmentPagerAdapter {

    public SenderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Must match the cases in getPageTitle and getItem. Raising it without adding cases gives
        // null titles and AppsFragment pages.
        return 5;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Apps";
            case 1:
                return "Images";
            case 2:
                return "Videos";
            case 3:
                return "Audios";
            case 4:
                return "Others";
            default:
                return null;
        }
    }

    @Override
    public Fragment getItem(int position) {
        // SDK_INT of 30 or higher selects ElevenFilesFragment for the Others tab; lower levels get
        // NestedFilesFragment2.
        if (Build.VERSION.SDK_INT >= 30) {
            switch (position) {
                case 0:
                    return new AppsFragment();
                case 1:
                    return new ImagesFragment();
                case 2:
                    return new VideosFragment2();
                case 3:
                    return new AudioFragment();
                case 4:
                    return new ElevenFilesFragment();
                // Out-of-range positions fall back to the apps tab rather than failing.
                default:
                    return new AppsFragment();
            }
        } else {
            switch (position) {
                case 0:
                    return new AppsFragment();
                case 1:
                    return new ImagesFragment();
                case 2:
                    return new VideosFragment2();
                case 3:
                    return new AudioFragment();
                case 4:
                    return new NestedFilesFragment2();
                default:
                    return new AppsFragment();
            }
        }
    }
}

/*
 * Runnable that sets up the tabbed history pager of a FileHistoryFragment. It runs only if the
 * fragment still has an activity that is not finishing. It then keeps two off-screen pages, builds
 * a TransferTabsPagerAdapter from the fragment's context and child fragment manager, installs it
 * on the view pager and links the tab layout to it.
 */
package app.receive.apps;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import app.share.history.apps.TransferTabsPagerAdapter;

import com.google.android.material.tabs.TabLayout;


public final class SetupPagerRunnable implements Runnable {
    public final FileHistoryFragment fragment;

    public SetupPagerRunnable(FileHistoryFragment fileHistoryFragment) {
        this.fragment = fileHistoryFragment;
    }

    @Override
    public final void run() {
        FileHistoryFragment fileHistoryFragment = this.fragment;
        int defaultTab = FileHistoryFragment.defaultTab;
        Intrinsics.checkNotNullParameter(fileHistoryFragment, "this$0");
        Activity activity = fileHistoryFragment.getActivity();
        Boolean finishing;
        if (activity == null) {
            finishing = null;
        } else {
            // Boxed into finishing, so the single null test below covers a missing activity.
            finishing = activity.isFinishing();
        }
        // With no activity, finishing stays null and the setup below is skipped.
        if (finishing == null) {
            return;
        }
        if (!finishing) {
            // Keeps two pages on each side of the current one alive instead of tearing them down
            // when the user moves between nearby tabs.
            fileHistoryFragment.getViewPager().setOffscreenPageLimit(2);
            Context context = fileHistoryFragment.context;
            if (context != null) {
                // The child fragment manager is used so the page fragments belong to this
                // fragment, not to the activity.
                androidx.fragment.app.FragmentManager childFragmentManager = fileHistoryFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "this.childFragmentManager");
                fileHistoryFragment.adapter = new TransferTabsPagerAdapter(context, childFragmentManager);
                ViewPager viewPager = fileHistoryFragment.getViewPager();
                TransferTabsPagerAdapter transferTabsPagerAdapter = fileHistoryFragment.adapter;
                if (transferTabsPagerAdapter != null) {
                    viewPager.setAdapter(transferTabsPagerAdapter);
                    TabLayout tabLayout = fileHistoryFragment.tabLayout;
                    if (tabLayout != null) {
                        // Must come after setAdapter, because setupWithViewPager builds the tabs
                        // from whatever adapter is installed at that moment.
                        tabLayout.setupWithViewPager(fileHistoryFragment.getViewPager());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pagerAdapterSol");
                    throw null;
                }
            } else {
                // A null context stops setup after the offscreen limit has been set, with no
                // adapter installed.
                Intrinsics.throwUninitializedPropertyAccessException("finalContext");
                throw null;
            }
        }
    }
}

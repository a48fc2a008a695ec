/*
 * Builds the history screen's pager once the fragment's activity is present and not finishing. It
 * creates a HistoryPagerAdapter from the fragment's stored context and child fragment manager,
 * stores it on the fragment, sets it on the pager and links the tab strip to that pager. As a
 * Runnable it can be posted to run after the fragment's views exist.
 */
package app.received.ui;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentManager;

import app.history.pager.HistoryPagerAdapter;

public final class PagerSetupRunnable implements Runnable {
    public final HistoryFragment fragment;

    public PagerSetupRunnable(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    // Attaches the history pager and tabs unless the host activity is finishing
    @Override
    public final void run() {
        HistoryFragment fragment = this.fragment;
        int i = HistoryFragment.INDEX_ZERO;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = null;
        Activity activity = fragment.getActivity();
        // With no attached activity this is null, and the setup below is skipped.
        Boolean isFinishing = activity == null ? null : Boolean.valueOf(activity.isFinishing());
        // Nothing is set up while the activity is finishing, so no adapter is created for a screen
        // that is closing.
        if (isFinishing != null && !isFinishing.booleanValue()) {
            // Keeps two pages on each side of the current one alive as the user swipes.
            fragment.getViewPager().setOffscreenPageLimit(2);
            Context hostContext = fragment.hostContext;
            if (hostContext != null) {
                context = hostContext;
            } else {
                // Unlike the activity check, an unset context is not tolerated: this exception
                // escapes run uncaught.
                Intrinsics.throwUninitializedPropertyAccessException("finalContext");
                throw null;
            }
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "this.childFragmentManager");
            // The child fragment manager ties the page fragments to this fragment rather than to
            // the activity.
            HistoryPagerAdapter historyPagerAdapter = new HistoryPagerAdapter(context, childFragmentManager);
            Intrinsics.checkNotNullParameter(historyPagerAdapter, "<set-?>");
            fragment.pagerAdapter = historyPagerAdapter;
            ViewPager viewPager = fragment.getViewPager();
            HistoryPagerAdapter historyPagerAdapter2 = fragment.pagerAdapter;
            if (historyPagerAdapter2 != null) {
                viewPager.setAdapter(historyPagerAdapter2);
                TabLayout tabLayout = fragment.tabLayout;
                if (tabLayout != null) {
                    // Must come after setAdapter, because the tab strip takes its tabs from the
                    // pager's current adapter.
                    tabLayout.setupWithViewPager(fragment.getViewPager());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("pagerAdapterSol");
                throw null;
            }
        }
    }
}

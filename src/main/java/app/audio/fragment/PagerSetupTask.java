package app.audio.fragment;

import android.app.Activity;
import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import app.audio.adapter.SharePagerAdapter;
import com.google.android.material.tabs.TabLayout;
import f.h.b.d_2;

/**
 * Sets up the pager, its adapter and its tabs for the fragment. Does nothing once the host
 * activity is finishing.
 */
public final class PagerSetupTask implements Runnable {
    public final AudioFragment fragment;

    public PagerSetupTask(AudioFragment audioFragment) {
        this.fragment = audioFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AudioFragment fragment = this.fragment;
        int i = AudioFragment.defaultFlag;
        d_2.d(fragment, "this$0");
        Activity activity = fragment.u();
        Boolean finishing = activity == null ? null : Boolean.valueOf(activity.isFinishing());
        d_2.b(finishing);
        if (!finishing.booleanValue()) {
            // Keeps two pages on each side of the current one alive instead of recreating them.
            fragment.getViewPager().setOffscreenPageLimit(2);
            Context context = fragment.activity;
            // A null context, adapter or tabLayout ends the run with an exception.
            if (context != null) {
                d.n.b.c0 fragmentManager = fragment.w();
                d_2.c(fragmentManager, "this.childFragmentManager");
                // Uses the child fragment manager, so the pages belong to this fragment rather
                // than to the activity.
                SharePagerAdapter pagerAdapt = new SharePagerAdapter(context, fragmentManager);
                d_2.d(pagerAdapt, "<set-?>");
                fragment.adapter = pagerAdapt;
                ViewPager pager = fragment.getViewPager();
                SharePagerAdapter sharePagerAdapter = fragment.adapter;
                if (sharePagerAdapter != null) {
                    pager.setAdapter(sharePagerAdapter);
                    TabLayout tabLayout = fragment.tabLayout;
                    if (tabLayout != null) {
                        // This call must follow setAdapter, because the tabs are built from the
                        // adapter the pager holds.
                        tabLayout.setupWithViewPager(fragment.getViewPager());
                        return;
                    }
                    d_2.h("tabLayout");
                    throw null;
                }
                d_2.h("pagerAdapt");
                throw null;
            }
            d_2.h("finalContext");
            throw null;
        }
    }
}

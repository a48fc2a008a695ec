package app.audio.share.fragment;

import android.app.Activity;
import android.content.Context;

import com.google.android.material.tabs.TabLayout;

import app.share.history.audio.AudioTabsPagerAdapter;

/**
 * Builds the audio tab pager and links the tabs to it. Skipped entirely when the Activity from
 * fragment.u() is finishing.
 */
public final class PagerSetupTask implements Runnable {
    public final HisAudioTabFragment fragment;

    public PagerSetupTask(HisAudioTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        HisAudioTabFragment fragment = this.fragment;
        int i = HisAudioTabFragment.initialTab;
        f.h.b.d_2.d(fragment, "this$0");
        Activity activity = fragment.u();
        // Stays null when fragment.u() returns null. The unboxing in the check below needs a
        // non-null value.
        Boolean isFinishing = null;
        if (activity != null) {
            isFinishing = Boolean.valueOf(activity.isFinishing());
        }
        f.h.b.d_2.b(isFinishing);
        if (!isFinishing) {
            // Keeps two pages on each side of the current one alive, so nearby tabs are not
            // rebuilt on every switch.
            fragment.getViewPager().setOffscreenPageLimit(2);
            Context finalContext = fragment.finalContext;
            if (finalContext == null) {
                f.h.b.d_2.h("finalContext");
                throw null;
            }
            d.n.b.c0 supportFragmentManager = fragment.w();
            f.h.b.d_2.c(supportFragmentManager, "this.childFragmentManager");
            AudioTabsPagerAdapter audioTabsPagerAdapter = new AudioTabsPagerAdapter(finalContext, supportFragmentManager);

            f.h.b.d_2.d(audioTabsPagerAdapter, "<set-?>");
            // Stored on the fragment first, so the pager and the fragment refer to the same
            // adapter.
            fragment.pagerAdapterSol = audioTabsPagerAdapter;

            fragment.getViewPager().setAdapter(fragment.pagerAdapterSol);
            TabLayout tabLayout = fragment.tabLayout;
            if (tabLayout == null) {
                f.h.b.d_2.h("tabLayout");
                throw null;
            }
            // Must follow setAdapter, because the tabs are built from the adapter's pages.
            tabLayout.setupWithViewPager(fragment.getViewPager());
        }
    }
}

/*
 * Sets up the fragment's ViewPager and tabs when the fragment's activity exists and is not
 * finishing. It limits offscreen pages, builds a SharePagerAdapter from the fragment's stored
 * context and child FragmentManager, stores that adapter on the fragment, attaches it to the pager
 * and links the TabLayout to the pager.
 */
package app.audio.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import app.audio.adapter.SharePagerAdapter;
import com.google.android.material.tabs.TabLayout;

public final class PagerSetupTask implements Runnable {
    public final AudioFragment fragment;

    public PagerSetupTask(AudioFragment audioFragment) {
        this.fragment = audioFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AudioFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Activity activity = fragment.getActivity();
        // A null activity counts as finishing, so a detached fragment skips all setup.
        Boolean finishing = activity == null ? Boolean.TRUE : Boolean.valueOf(activity.isFinishing());
        Intrinsics.checkNotNull(finishing);
        if (!finishing.booleanValue()) {
            // ViewPager keeps two pages on each side of the current page alive.
            fragment.getViewPager().setOffscreenPageLimit(2);
            Context context = fragment.activity;
            if (context != null) {
                // Uses the child FragmentManager, so the page fragments are nested inside this
                // fragment.
                androidx.fragment.app.FragmentManager fragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "this.childFragmentManager");
                SharePagerAdapter pagerAdapt = new SharePagerAdapter(context, fragmentManager);
                Intrinsics.checkNotNullParameter(pagerAdapt, "<set-?>");
                fragment.adapter = pagerAdapt;
                ViewPager pager = fragment.getViewPager();
                SharePagerAdapter sharePagerAdapter = fragment.adapter;
                // Re-reads the field that was just assigned, so this check passes here.
                if (sharePagerAdapter != null) {
                    pager.setAdapter(sharePagerAdapter);
                    TabLayout tabLayout = fragment.tabLayout;
                    if (tabLayout != null) {
                        // Runs after setAdapter, so the tabs are built from the adapter just
                        // attached.
                        tabLayout.setupWithViewPager(fragment.getViewPager());
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("pagerAdapt");
                throw null;
            }
            // The offscreen limit is already applied when a missing context throws here.
            Intrinsics.throwUninitializedPropertyAccessException("finalContext");
            throw null;
        }
    }
}

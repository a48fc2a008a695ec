/*
 * Wires a HisAudioTabFragment's ViewPager to a new AudioTabsPagerAdapter built from the fragment's
 * context and child fragment manager, then binds its TabLayout to that pager. The fragment's
 * context and tabLayout fields must be set before run is called; if either is unset, run throws an
 * uninitialized-property exception.
 */
package app.audio.share.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import com.google.android.material.tabs.TabLayout;

import app.share.history.audio.AudioTabsPagerAdapter;

/**
 * Builds the audio tab pager and links the tabs to it. Skipped entirely when the Activity from
 * fragment.getActivity() is finishing.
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
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Activity activity = fragment.getActivity();
        // Stays null when getActivity() returns null, and the setup below is then skipped.
        Boolean isFinishing = null;
        if (activity != null) {
            isFinishing = Boolean.valueOf(activity.isFinishing());
        }
        // The null test guards the Boolean unboxing, so a fragment with no activity skips setup
        // instead of throwing.
        if (isFinishing != null && !isFinishing) {
            // Keeps up to two pages on each side of the current one alive instead of recreating
            // them on swipe.
            fragment.getViewPager().setOffscreenPageLimit(2);
            Context finalContext = fragment.context;
            // An unset context makes the Kotlin helper throw, so the throw null line after it is
            // never reached.
            if (finalContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("finalContext");
                throw null;
            }
            // The child manager is used because the tab pages are nested inside this fragment.
            androidx.fragment.app.FragmentManager supportFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "this.childFragmentManager");
            AudioTabsPagerAdapter audioTabsPagerAdapter = new AudioTabsPagerAdapter(finalContext, supportFragmentManager);

            Intrinsics.checkNotNullParameter(audioTabsPagerAdapter, "<set-?>");
            fragment.pagerAdapter = audioTabsPagerAdapter;

            fragment.getViewPager().setAdapter(fragment.pagerAdapter);
            TabLayout tabLayout = fragment.tabLayout;
            if (tabLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                throw null;
            }
            // This must follow setAdapter, because the tabs are built from the adapter's pages and
            // titles.
            tabLayout.setupWithViewPager(fragment.getViewPager());
        }
    }
}

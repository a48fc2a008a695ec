/*
 * Sets up the view pager of an ImagesFragment. It keeps two pages alive on each side, builds a
 * SectionPagerAdapter from the fragment's finalContext and child FragmentManager, stores the
 * adapter in fragment.pagerAdapter, attaches it to the pager and links the tab layout to the
 * pager. All of this happens only while the fragment has an activity that is not finishing;
 * otherwise the task does nothing. A null finalContext, pagerAdapter or tabLayout raises Kotlin's
 * UninitializedPropertyAccessException.
 */
package app.image.select;

import android.app.Activity;
import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.share.grid.SectionPagerAdapter;
import androidx.fragment.app.FragmentManager;

public final class PagerSetupTask implements Runnable {
    public final ImagesFragment fragment;


    public PagerSetupTask(ImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ImagesFragment fragment = this.fragment;
        int n = ImagesFragment.ZERO_FLAG;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Activity activity = fragment.getActivity();
        // This is boxed so that a detached fragment (null) can be told apart from a finishing
        // activity; both cases skip the setup.
        Boolean finishing;
        if (activity == null) {
            finishing = null;
        } else {
            finishing = activity.isFinishing();
        }
        if (finishing != null && !finishing) {
            if (fragment.finalContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("finalContext");
                throw null;
            }
            // Two pages on each side of the current page are kept alive instead of being
            // destroyed.
            fragment.getViewPager().setOffscreenPageLimit(2);
            Context context = fragment.finalContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("finalContext");
                throw null;
            }
            // The child manager ties the pager's page fragments to this fragment rather than to
            // its activity.
            FragmentManager manager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(manager, "this.childFragmentManager");
            // The adapter is stored on the fragment and read back from it, so the pager and later
            // code use the same instance.
            fragment.pagerAdapter = new SectionPagerAdapter(context, manager);
            ViewPager pager = fragment.getViewPager();
            SectionPagerAdapter sectionPagerAdapter = fragment.pagerAdapter;
            if (sectionPagerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                throw null;
            }
            pager.setAdapter(sectionPagerAdapter);
            TabLayout tabLayout = fragment.tabLayout;
            if (tabLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                throw null;
            }
            // This must come after setAdapter, because setupWithViewPager builds the tabs from the
            // adapter already on the pager.
            tabLayout.setupWithViewPager(fragment.getViewPager());

        }
    }



}

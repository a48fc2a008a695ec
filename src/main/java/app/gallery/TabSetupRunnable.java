/*
 * Sets up the tabs of a ReceivedImageFragment when run. The setup happens only if the fragment's
 * host activity exists and is not finishing. It keeps two offscreen pages, builds a new
 * ImagePagerAdapter from the fragment's stored context and child fragment manager, and stores that
 * adapter on the fragment. It then installs the adapter on the pager and links the tab layout to
 * the pager. If the stored context, the adapter or the tab layout is null, an uncaught
 * UninitializedPropertyAccessException is thrown.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.history.images.ImagePagerAdapter;
import androidx.fragment.app.FragmentManager;

public final class TabSetupRunnable implements Runnable{

    public final ReceivedImageFragment fragment;

    @Override
    public final void run() {
        int defaultPosition = ReceivedImageFragment.DEFAULT_POSITION;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Activity activity = fragment.getActivity();
        Boolean status;
        if (activity == null) {
            status = null;
        } else {
            status = activity.isFinishing();
        }
        // no activity left (the screen closed within the 200 ms): nothing to set up
        if (status != null && !status) {
            // A status of false means a live host, so the pager and views can be touched.
            ViewPager pager = fragment.getViewPager();
            int nRecTabs = 2;
            // A limit of 2 keeps two pages on each side of the current page alive.
            pager.setOffscreenPageLimit(nRecTabs);

            // fragment.activity is a Context field on the fragment, separate from getActivity
            // above, and it has to be set before this runs.
            Context context = fragment.activity;
            if (context == null){
                Intrinsics.throwUninitializedPropertyAccessException("finalContext");
                throw null;
            }
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "this.childFragmentManager");
            ImagePagerAdapter aStoreApp = new ImagePagerAdapter(context, fragmentManager);
            ImagePagerAdapter imagePagerAdapter = aStoreApp;
            // The adapter is stored on the fragment first, then read back through the field for
            // setAdapter.
            fragment.adapter = imagePagerAdapter;

            ViewPager pager2 = fragment.getViewPager();

            ImagePagerAdapter pagerAdapter = fragment.adapter;
            if (pagerAdapter == null){
                Intrinsics.throwUninitializedPropertyAccessException("pagerAdapterSol");
                throw null;
            }

            pager2.setAdapter(pagerAdapter);

            TabLayout tabLayout = fragment.tabLayout;
            if (tabLayout == null){
                Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                throw null;
            }

            // This is called after setAdapter, so the tabs are filled from the new adapter right
            // away.
            tabLayout.setupWithViewPager(fragment.getViewPager());
        }

    }


    public TabSetupRunnable(final ReceivedImageFragment fragment){
        this.fragment = fragment;
    }

}

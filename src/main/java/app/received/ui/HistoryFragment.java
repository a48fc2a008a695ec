/*
 * Inflates a layout holding a tab strip and a pager, then waits 200 ms on a Handler before running
 * PagerSetupRunnable, which is given this fragment. The public getters expose the root view and
 * pager to that runnable. onDestroyView removes anything still queued on the handler, so the
 * delayed setup cannot run after the view is gone.
 */
package app.received.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.Fragment;

import app.history.pager.HistoryPagerAdapter;

/**
 * Fragment containing a TabLayout and ViewPager for switching between
 * history views.
 */
public final class HistoryFragment extends  Fragment {

    public static final int INDEX_ZERO = 0;
    public Context hostContext;
    public View rootView;
    public Handler handler;
    public TabLayout tabLayout;
    public HistoryPagerAdapter pagerAdapter;
    public ViewPager viewPager;

    public HistoryFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The host activity is stored as the context, and requireActivity throws if the fragment
        // is not attached.
        hostContext = requireActivity();
        rootView = layoutInflater.inflate(R.layout.solrecg_file_frag, viewGroup, false);
        try {
            tabLayout = getRootView().findViewById(R.id.hisFileTabLayout);
            viewPager = getRootView().findViewById(R.id.hisFileViewPager);
            handler = new Handler();
            // The delay means setup runs only after this method has returned and the view has been
            // handed to the fragment manager.
            handler.postDelayed(new PagerSetupRunnable(this), 200L);
        } catch (Exception ignored) {}
        return getRootView();
    }

    @Override
    public void onDestroyView() {
        if (handler != null) {
            // Passing null clears every pending callback and message on this handler, including
            // the delayed pager setup.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    public final View getRootView() {
        return this.rootView;
    }

    public final ViewPager getViewPager() {
        return this.viewPager;
    }

}

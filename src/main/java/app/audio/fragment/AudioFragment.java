/*
 * Hosts a tab strip and a pager for the audio screen. onCreateView stores the host activity,
 * inflates the layout and finds the TabLayout and ViewPager. It then hands pager setup to
 * PagerSetupTask, posted on a Handler with a 200 ms delay. onDestroyView clears that Handler's
 * queue, so a pending setup task does not run against a torn-down view. getRootView and
 * getViewPager throw when read before onCreateView has assigned them.
 */
package app.audio.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.audio.adapter.SharePagerAdapter;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

public final class AudioFragment extends Fragment {

    public static final int Companion;

    /**
     * Set from requireActivity() on each onCreateView and kept only as a plain Context.
     */
    public Context activity;

    public View rootView;

    public TabLayout tabLayout;

    public ViewPager viewPager;

    public SharePagerAdapter adapter;

    /**
     * Created inside the try block, so it stays null if a view lookup fails first; onDestroyView
     * checks for that null.
     */
    public Handler handler;

    static {
        Companion = 0;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FragmentActivity fragmentActivityRequireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity()");
        Intrinsics.checkNotNullParameter(fragmentActivityRequireActivity, "<set-?>");
        this.activity = fragmentActivityRequireActivity;
        View viewInflate = layoutInflater.inflate(R.layout.solglobal_audios_frag, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "inflater.inflate(R.layout.solglobal_audios_frag, container, false)");
        Intrinsics.checkNotNullParameter(viewInflate, "<set-?>");
        this.rootView = viewInflate;
        // Any exception while finding views or posting the task is swallowed, so the inflated root
        // is still returned, possibly with tabLayout, viewPager or handler left unset.
        try {
            View viewFindViewById = getRootView().findViewById(R.id.audiosTabLayout);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "viewFinal.findViewById(R.id.audiosTabLayout)");
            TabLayout tabLayout = (TabLayout) viewFindViewById;
            Intrinsics.checkNotNullParameter(tabLayout, "<set-?>");
            this.tabLayout = tabLayout;
            View viewFindViewById2 = getRootView().findViewById(R.id.audiosViewPager);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "viewFinal.findViewById(R.id.audiosViewPager)");
            ViewPager viewPager = (ViewPager) viewFindViewById2;
            Intrinsics.checkNotNullParameter(viewPager, "<set-?>");
            this.viewPager = viewPager;
            // A Handler built with no arguments binds to the calling thread's Looper, which here
            // is the main thread running onCreateView.
            Handler handler = new Handler();
            Intrinsics.checkNotNullParameter(handler, "<set-?>");
            this.handler = handler;
            handler.postDelayed(new PagerSetupTask(this), 200L);
        } catch (Exception unused) {
        }
        return getRootView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        Handler handler = this.handler;
        if (handler != null) {
            // A null token removes every pending callback and message, including the delayed
            // PagerSetupTask.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    public final View getRootView() {
        View view = this.rootView;
        if (view != null) {
            return view;
        }
        // Throws when read before onCreateView assigns the view, so the return below is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("viewFinal");
        return null;
    }

    public final ViewPager getViewPager() {
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            return viewPager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        return null;
    }
}

/*
 * Hosts the tabbed video history screen. onCreateView inflates the layout, finds the tab strip and
 * the pager, and posts PagerSetupRunnable to a Handler with a 200 ms delay; that runnable later
 * attaches the adapter and links the tabs. onDestroyView removes anything still pending on that
 * Handler, so the setup does not run after the view is gone. The getters throw if their views were
 * never found.
 */
package app.recvideo;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.google.android.material.tabs.TabLayout;

import app.history.videos.VideoPagerAdapter;

public final class SentVideoFragment extends Fragment {

    public static final int DEFAULT_INDEX;
    /**
     * The host activity, stored as the context that PagerSetupRunnable passes to the adapter.
     */
    public Context context;
    public View viewFinal;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Set by PagerSetupRunnable, not here, so it stays null until the delayed setup has run.
     */
    public VideoPagerAdapter pagerAdapterSol;
    /**
     * Null if onCreateView never got as far as creating it, which onDestroyView checks for.
     */
    public Handler handler;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Intrinsics.checkNotNullParameter(activity, "<set-?>");
        // requireActivity throws if the fragment is not attached, so context is non-null after
        // this line.
        this.context = activity;
        View view = inflater.inflate(R.layout.solrecg_vid_frag, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.solrecg_vid_frag, container, false)");
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.viewFinal = view;

        try {
            View found = this.getViewFinal().findViewById(R.id.hisVideoTabLayout);
            Intrinsics.checkNotNullExpressionValue(found, "viewFinal.findViewById(R.id.hisVideoTabLayout)");
            TabLayout tabs = (TabLayout) found;
            Intrinsics.checkNotNullParameter(tabs, "<set-?>");
            this.tabLayout = tabs;
            found = this.getViewFinal().findViewById(R.id.hisVideoViewPager);
            Intrinsics.checkNotNullExpressionValue(found, "viewFinal.findViewById(R.id.hisVideoViewPager)");
            ViewPager pager = (ViewPager) found;
            Intrinsics.checkNotNullParameter(pager, "<set-?>");
            this.viewPager = pager;
            // A Handler built with no looper argument uses the current thread's looper, here the
            // main thread, so the posted setup runs on the UI thread.
            Handler newHandler = new Handler();
            Intrinsics.checkNotNullParameter(newHandler, "<set-?>");
            this.handler = newHandler;
            newHandler.postDelayed(new PagerSetupRunnable(this), 200L);
        } catch (Exception ignored) {
        }

        // Returned even when a lookup above failed; in that case tabLayout, viewPager or handler
        // may stay unset.
        return this.getViewFinal();
    }

    @Override
    public void onDestroyView() {
        Handler pending = this.handler;
        if (pending != null) {
            // A null token removes every callback and message, including the delayed pager setup
            // if it has not run yet.
            pending.removeCallbacksAndMessages(null);
        }

        // Marks the lifecycle callback as handled
        super.onDestroyView();
    }

    public final View getViewFinal() {
        View view = this.viewFinal;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewFinal");
            throw null;
        } else {
            return view;
        }
    }

    public final ViewPager getViewPager() {
        ViewPager pager = this.viewPager;
        if (pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        } else {
            return pager;
        }
    }
}

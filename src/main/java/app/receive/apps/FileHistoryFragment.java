/*
 * Fragment that inflates a tabbed layout, keeps its tab strip and view pager, and sets up the
 * pager 200 ms later by posting a SetupPagerRunnable on a Handler. The getters throw until
 * onCreateView has assigned their fields, and onDestroyView drops any still-pending setup so it
 * cannot run against a destroyed view.
 */
package app.receive.apps;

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

import app.share.history.apps.TransferTabsPagerAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FileHistoryFragment extends Fragment {
    public static final int defaultTab = 0;
    public Context context;
    public Handler handler;
    public TransferTabsPagerAdapter adapter;
    public View rootView;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Throws Kotlin's UninitializedPropertyAccessException when called before onCreateView has
     * stored the view.
     */
    public final View getRootView() {
        View view = this.rootView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewFinal");
        throw null;
    }

    /**
     * Same guard for the pager, which is only assigned if the lookup in onCreateView got that far.
     */
    public final ViewPager getViewPager() {
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            return viewPager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        throw null;
    }

    @Override
    public void onDestroyView() {
        Handler handler = this.handler;
        if (handler != null) {
            // A null token removes every pending callback and message on this handler, including
            // the delayed pager setup.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // requireActivity throws IllegalStateException when the fragment is not attached.
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        Intrinsics.checkNotNullParameter(requireActivity, "<set-?>");
        this.context = requireActivity;
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.solrecg_app_frag, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.solrecg_app_frag, container, false)");
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.rootView = view;
        try {
            View findViewById = this.rootView.findViewById(R.id.hisAppTabLayout);
            Intrinsics.checkNotNullExpressionValue(findViewById, "viewFinal.findViewById(R.id.hisAppTabLayout)");
            this.tabLayout = (TabLayout) findViewById;
            View findViewById22 = this.rootView.findViewById(R.id.hisAppViewPager);
            Intrinsics.checkNotNullExpressionValue(findViewById22, "viewFinal.findViewById(R.id.hisAppViewPager)");
            this.viewPager = (ViewPager) findViewById22;
            // The no-argument Handler binds to the current thread's Looper, the main thread during
            // onCreateView.
            this.handler = new Handler();
            Handler handler2 = this.handler;
            if (handler2 != null) {
                handler2.postDelayed(new SetupPagerRunnable(this), 200);
            }
        } catch (Exception e) {
        }
        return getRootView();
    }
}

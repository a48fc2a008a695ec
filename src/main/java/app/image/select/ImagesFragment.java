/*
 * Tab host fragment: it inflates the images layout, looks up the tab layout and view pager, and
 * sets up the pager after a 200 ms delay by posting PagerSetupTask on a Handler. onDestroyView
 * removes everything still pending on that Handler, so the delayed setup cannot run against a
 * destroyed view. The getters throw until onCreateView has set their fields.
 */
package app.image.select;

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

import app.share.grid.SectionPagerAdapter;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.google.android.material.tabs.TabLayout;

public final class ImagesFragment extends Fragment {
    public static final int ZERO_FLAG = 0;
    public Context finalContext;
    public View rootView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public SectionPagerAdapter pagerAdapter;
    public Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        Intrinsics.checkNotNullParameter(requireActivity, "<set-?>");
        // requireActivity throws IllegalStateException if the fragment is not attached, so the
        // context is always the host activity when this line is reached.
        this.finalContext = requireActivity;
        View inflate = inflater.inflate(R.layout.solglobal_images_frag, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.solglobal_images_frag, container, false)");
        Intrinsics.checkNotNullParameter(inflate, "<set-?>");
        this.rootView = inflate;
        // Any failure in the lookups or casts below is swallowed. The view is then returned with
        // tabLayout, viewPager or handler still unset, and no pager setup is posted.
        try {
            View findViewById = getRootView().findViewById(R.id.imagesTabLayout);
            Intrinsics.checkNotNullExpressionValue(findViewById, "viewFinal.findViewById(R.id.imagesTabLayout)");
            TabLayout tabLayout2 = (TabLayout) findViewById;
            Intrinsics.checkNotNullParameter(tabLayout2, "<set-?>");
            this.tabLayout = tabLayout2;
            View findViewById2 = getRootView().findViewById(R.id.imagesViewPager);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "viewFinal.findViewById(R.id.imagesViewPager)");
            ViewPager viewPager2 = (ViewPager) findViewById2;
            Intrinsics.checkNotNullParameter(viewPager2, "<set-?>");
            this.viewPager = viewPager2;
            Handler handler2 = new Handler();
            Intrinsics.checkNotNullParameter(handler2, "<set-?>");
            this.handler = handler2;
            // Setup runs 200 ms later on the thread that created the Handler. PagerSetupTask gets
            // this fragment and can reach the pager through getViewPager.
            handler2.postDelayed(new PagerSetupTask(this), 200L);
        } catch (Exception unused) {
        }
        return getRootView();
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has stored the
     * inflated view.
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
     * Throws if the view-pager lookup in onCreateView never succeeded.
     */
    public final ViewPager getViewPager() {
        ViewPager viewPager2 = this.viewPager;
        if (viewPager2 != null) {
            return viewPager2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        throw null;
    }

    @Override
    public void onDestroyView() {
        Handler handler2 = this.handler;
        // handler stays null when onCreateView never ran or failed before creating it, so this
        // check prevents a NullPointerException.
        if (handler2 != null) {
            // A null token removes all callbacks and messages, including a PagerSetupTask still
            // waiting on its 200 ms delay.
            handler2.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }
}

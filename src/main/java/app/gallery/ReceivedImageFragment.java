/*
 * Fragment whose view holds a tab layout and a view pager. onCreateView keeps the host activity as
 * a Context, inflates the layout and looks up both views. It then posts a TabSetupRunnable on a
 * new Handler to run 200 ms later, and onDestroyView removes anything still pending on that
 * handler. Errors in the lookups are swallowed, so the root view is still returned. getRootView
 * and getViewPager throw when their field was never set.
 */
package app.gallery;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.history.images.ImagePagerAdapter;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ReceivedImageFragment extends Fragment {
    public static final int DEFAULT_POSITION = 0;
    public ImagePagerAdapter adapter;
    public Context activity;
    public Handler handler;
    public View rootView;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentActivity fragmentActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
        Intrinsics.checkNotNullParameter(fragmentActivity, "<set-?>");
        // requireActivity throws if the fragment is not attached, so activity is always a live
        // host when this line is reached.
        this.activity = fragmentActivity;
        // attachToRoot is false, so the view is returned from onCreateView rather than added to container
        // here.
        View inflate = inflater.inflate(com.teldalix.easyfastsharing.anyfiletransfer.share.R.layout.solrecg_img_frag, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.solrecg_img_frag, container, false)");
        Intrinsics.checkNotNullParameter(inflate, "<set-?>");
        this.rootView = inflate;
        try {
            // getRootView returns the view inflated just above, so the lookups search this
            // fragment's own layout.
            View findViewById = getRootView().findViewById(com.teldalix.easyfastsharing.anyfiletransfer.share.R.id.hisImageTabLayout);
            Intrinsics.checkNotNullExpressionValue(findViewById, "viewFinal.findViewById(R.id.hisImageTabLayout)");
            TabLayout tabLayout = (TabLayout) findViewById;
            Intrinsics.checkNotNullParameter(tabLayout, "<set-?>");
            this.tabLayout = tabLayout;
            View findViewById2 = getRootView().findViewById(com.teldalix.easyfastsharing.anyfiletransfer.share.R.id.hisImageViewPager);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "viewFinal.findViewById(R.id.hisImageViewPager)");
            ViewPager viewPager = (ViewPager) findViewById2;
            Intrinsics.checkNotNullParameter(viewPager, "<set-?>");
            this.viewPager = viewPager;
            // The no-argument Handler binds to the calling thread's looper, which is the main
            // thread during onCreateView.
            Handler handler = new Handler();
            Intrinsics.checkNotNullParameter(handler, "<set-?>");
            this.handler = handler;
            // The runnable runs on the main thread 200 ms later unless onDestroyView removes it
            // first.
            handler.postDelayed(new TabSetupRunnable(this), 200L);
        } catch (Exception unused) {
        }
        // Returned even when the try block failed, in which case tabLayout, viewPager or handler
        // may still be unset.
        return getRootView();
    }

    @Override
    public void onDestroyView() {
        Handler handler = this.handler;
        // handler is still null if onCreateView failed before creating it, so there is nothing to remove.
        if (handler != null) {
            // The delayed runnable is posted without a token, so only a null token removes it
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    /**
     * Throws until onCreateView has assigned rootView.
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
     * Throws when the view lookup in onCreateView did not complete.
     */
    public final ViewPager getViewPager() {
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            return viewPager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        throw null;
    }
}

/*
 * Shows a tab layout and a view pager for videos. onCreateView inflates the layout, stores the
 * activity as context, finds the tab layout and pager, and posts a SetupPagerRunnable on a new
 * Handler 200 ms later. onDestroyView removes whatever is still queued on that handler, so the
 * pager setup cannot run after the view is gone. getRootView and getPager throw if read before
 * onCreateView has set their fields.
 */
package app.sol.video.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.google.android.material.tabs.TabLayout;

import app.gallery.adapters.MainPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class VideosFragment2 extends Fragment {
	public static final int initialTab = 0;
	public View rootView;
	public MainPagerAdapter pagerAdapter;
	public ViewPager viewPager;
	public Context context;
	public TabLayout tabLayout;
	public Handler handler;

	public final View getRootView() {
		View view = rootView;
		if (view == null) {
			// Throws an UninitializedPropertyAccessException naming viewFinal; the throw null
			// after it is never reached.
			Intrinsics.throwUninitializedPropertyAccessException("viewFinal");
			throw null;
		}
		return view;
	}

	public final ViewPager getPager() {
		ViewPager viewPager = this.viewPager;
		if (viewPager == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewPager");
			throw null;
		}
		return viewPager;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		FragmentActivity requireActivity = requireActivity();
		Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
		Intrinsics.checkNotNullParameter(requireActivity, "<set-?>");
		context = requireActivity;
		View inflate = inflater.inflate(R.layout.solglobal_videos_frag, container, false);
		Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.solglobal_videos_frag, container, false)");
		Intrinsics.checkNotNullParameter(inflate, "<set-?>");
		rootView = inflate;
		// Any exception while finding views is swallowed, so the inflated view is still returned
		// with tabLayout, viewPager or handler possibly unset.
		try {
			View findViewById = getRootView().findViewById(R.id.videosTabLayout);
			Intrinsics.checkNotNullExpressionValue(findViewById, "viewFinal.findViewById(R.id.videosTabLayout)");
			TabLayout tabLayout = (TabLayout) findViewById;
			Intrinsics.checkNotNullParameter(tabLayout, "<set-?>");
			this.tabLayout = tabLayout;
			View findViewById2 = getRootView().findViewById(R.id.videosViewPager);
			Intrinsics.checkNotNullExpressionValue(findViewById2, "viewFinal.findViewById(R.id.videosViewPager)");
			ViewPager viewPager = (ViewPager) findViewById2;
			Intrinsics.checkNotNullParameter(viewPager, "<set-?>");
			this.viewPager = viewPager;
			// A Handler built with no arguments uses the looper of the calling thread, here the
			// main thread that runs onCreateView.
			Handler handler = new Handler();
			Intrinsics.checkNotNullParameter(handler, "<set-?>");
			this.handler = handler;
			handler.postDelayed(new SetupPagerRunnable(this), 200);
		} catch (Exception unused) { }
		return getRootView();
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
}

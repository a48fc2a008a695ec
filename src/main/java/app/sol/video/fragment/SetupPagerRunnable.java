package app.sol.video.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.gallery.adapters.MainPagerAdapter;

/**
 * Builds the media pager once the fragment is known to belong to a live activity.
 */
public final class SetupPagerRunnable implements Runnable {
   public final MediaPagerFragment fragment;

   @Override
   public final void run() {
      MediaPagerFragment fragment = this.fragment;
      int position = MediaPagerFragment.position;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Activity activity = fragment.u();
      Boolean finishing;
      if (activity == null) {
         finishing = null;
      } else {
         finishing = activity.isFinishing();
      }

      // Fails when the fragment has no activity, since the check yields null then.
      Intrinsics.checkNotNull(finishing);
      if (!finishing.booleanValue()) {
         // Keeps two pages on each side of the current one alive while swiping.
         fragment.getPager().setOffscreenPageLimit(2);
         Context finalContext = fragment.context;
         if (finalContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("finalContext");
            throw null;
         } else {
            // Child fragment manager, so the pages live inside this fragment's lifecycle.
            d.n.b.c0 fragmentManager = fragment.w();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "this.childFragmentManager");
            MainPagerAdapter adapter = new MainPagerAdapter(finalContext, fragmentManager);
            Intrinsics.checkNotNullParameter(adapter, "<set-?>");
            fragment.pagerAdapter = adapter;
            ViewPager pager = fragment.getPager();
            MainPagerAdapter pagerAdapter = fragment.pagerAdapter;
            if (pagerAdapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
               throw null;
            } else {
               pager.setAdapter(pagerAdapter);
               TabLayout tabLayout = fragment.tabLayout;
               if (tabLayout == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                  throw null;
               } else {
                  tabLayout.setupWithViewPager(fragment.getPager());
               }
            }
         }
      }
   }

   public SetupPagerRunnable(MediaPagerFragment fragment) {
      this.fragment = fragment;
   }
}

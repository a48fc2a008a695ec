/*
 * Builds the tabbed pager of a VideosFragment2, but only while its activity is present and not
 * finishing. It keeps extra pages alive, creates a MainPagerAdapter on the fragment's child
 * FragmentManager, and stores it in pagerAdapter. It then sets that adapter on the pager and links
 * tabLayout to the pager, so the tabs follow its pages. It throws if context, pagerAdapter or
 * tabLayout is unset.
 */
package app.sol.video.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentManager;

import app.gallery.adapters.MainPagerAdapter;

public final class SetupPagerRunnable implements Runnable {
   public final VideosFragment2 fragment;

   @Override
   public final void run() {
      VideosFragment2 fragment = this.fragment;
      int position = VideosFragment2.initialTab;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Activity activity = fragment.getActivity();
      Boolean finishing;
      // A fragment with no activity makes run return without doing anything.
      if (activity == null) {
         return;
      } else {
         finishing = activity.isFinishing();
      }

      // The activity is present at this point, so the check always passes.
      Intrinsics.checkNotNull(finishing);
      if (!finishing.booleanValue()) {
         // With a limit of 2, up to two pages on each side of the current one stay created.
         fragment.getPager().setOffscreenPageLimit(2);
         Context finalContext = fragment.context;
         if (finalContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("finalContext");
            throw null;
         } else {
            // Using the child manager ties the page fragments to this fragment rather than to the
            // activity.
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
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
                  // setupWithViewPager builds the tabs from the adapter's page titles and keeps
                  // the selected tab in step with the current page.
                  tabLayout.setupWithViewPager(fragment.getPager());
               }
            }
         }
      }
   }

   public SetupPagerRunnable(VideosFragment2 fragment) {
      this.fragment = fragment;
   }
}

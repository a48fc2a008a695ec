/*
 * Builds the video tabs of a SentVideoFragment once its view exists. Run after a delay, it checks
 * that the host activity is present and not finishing, creates a VideoPagerAdapter on the
 * fragment's child fragment manager, stores it on the fragment, attaches it to the pager and links
 * the tab strip. The context, pager and tab fields it reads are filled by the onCreateView that
 * posts it.
 */
package app.recvideo;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.history.videos.VideoPagerAdapter;

public final class PagerSetupRunnable implements Runnable {

    public final SentVideoFragment owner;

    public PagerSetupRunnable(SentVideoFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void run() {
        SentVideoFragment fragment = this.owner;
        int defaultIndex = SentVideoFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Activity activity = fragment.getActivity();
        // Stays null when there is no activity, and the check below treats that the same as a
        // finishing activity.
        Boolean finishing;
        if (activity == null) {
            finishing = null;
        } else {
            finishing = activity.isFinishing();
        }

        // Setup is skipped with no activity or while it is finishing, so no adapter is built for a
        // closing screen.
        if (finishing != null && !finishing) {
            // Keeps up to two pages on each side of the current one alive instead of recreating
            // them on every swipe.
            fragment.getViewPager().setOffscreenPageLimit(2);
            Context context = fragment.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("finalContext");
                throw null;
            } else {
                // The child manager scopes the page fragments to this fragment rather than to the
                // activity.
                FragmentManager childManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childManager, "this.childFragmentManager");
                VideoPagerAdapter adapter = new VideoPagerAdapter(context, childManager);
                Intrinsics.checkNotNullParameter(adapter, "<set-?>");
                fragment.pagerAdapterSol = adapter;
                ViewPager pager = fragment.getViewPager();
                VideoPagerAdapter pagerAdapter = fragment.pagerAdapterSol;
                if (pagerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pagerAdapterSol");
                    throw null;
                } else {
                    // The adapter is set before the tabs are linked, because setupWithViewPager
                    // builds its tabs from the pager's current adapter.
                    pager.setAdapter(pagerAdapter);
                    TabLayout tabs = fragment.tabLayout;
                    if (tabs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                        throw null;
                    } else {
                        tabs.setupWithViewPager(fragment.getViewPager());
                    }
                }
            }
        }

    }
}

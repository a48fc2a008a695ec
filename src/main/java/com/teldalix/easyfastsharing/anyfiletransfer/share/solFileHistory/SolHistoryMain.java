/*
 * Hosts the history screen: a toolbar, a tab strip and a view pager whose pages come from
 * HistoryPagerAdapter. onCreate must run first because it fills every view field and binds the
 * AlbumViewModel's backPressed stream to HistoryObserver and the back icon to BackPressListener.
 * onBackPressed walks the visible fragments two levels deep and pops one entry from the nested
 * back stack of each visible grandchild that has entries. It finishes the activity only when
 * nothing was popped. Both methods swallow any exception.
 */
package com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.history.ui.BackPressListener;
import app.history.ui.HistoryObserver;
import app.share.history.HistoryPagerAdapter;
import app.viewmodel.AlbumViewModel;


import java.util.Iterator;

public final class SolHistoryMain extends AppCompatActivity {

    public Toolbar toolbar;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public HistoryPagerAdapter pagerAdaptSol;
    public static final int INITIAL_INDEX = 0;
    public AlbumViewModel viewModel;


    @Override
    public void onBackPressed() {
        try {
            // Set once any nested stack is popped; it alone decides between staying open and
            // finishing.
            boolean isBackStackFragment = false;
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            // The popped manager is two levels down: top-level fragment, then its visible child,
            // then that child's own child manager.
            Iterator<Fragment> it = fragmentManager.getFragments().iterator();

            while (it.hasNext()) {
                Fragment frag = it.next();
                // Only fragments for which isVisible() holds are walked; the others are passed over along
                // with their children.
                if (frag.isVisible()) {
                    FragmentManager grandfm = frag.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(grandfm, "frag.childFragmentManager");
                    Iterator<Fragment> it2 = grandfm.getFragments().iterator();

                    // The loop goes on after a pop, so one press can take one entry off each of
                    // several visible nested stacks.
                    while (it2.hasNext()) {
                        Fragment grandChild = it2.next();
                        if (grandChild.isVisible()) {
                            FragmentManager childfm = grandChild.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childfm, "grandFm.childFragmentManager");
                            if (childfm.getBackStackEntryCount() > 0) {
                                Log.i("backEntry", "onBackPressed: back child " + ' ' + childfm.getBackStackEntryCount() + ' ');
                                // pop one entry from the nested fragment's back stack
                                childfm.popBackStack();
                                isBackStackFragment = true;
                            }
                        }
                    }
                }
            }

            // Example: a visible nested stack holding 2 entries takes two presses to empty, and
            // the third press finishes the activity.
            if (isBackStackFragment) {
            } else {
                finish();
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.solactivity_history_real);
        this.toolbar = (Toolbar) this.findViewById(R.id.historyToolbar);
        setSupportActionBar(this.toolbar);


        // Scoped to this activity, so anything asking the provider with this activity as owner
        // gets the same instance.
        this.viewModel = new ViewModelProvider(this).get(AlbumViewModel.class);

        // Observed with this activity as lifecycle owner, so delivery follows the activity's
        // lifecycle.
        this.viewModel.backPressed.observe(this, new HistoryObserver(this));
        ((ImageView) this.findViewById(R.id.histBackPress)).setOnClickListener(new BackPressListener(this));

        View view = this.findViewById(R.id.historyTabLayout);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.historyTabLayout)");
        tabLayout = (TabLayout) view;


        view = this.findViewById(R.id.historyViewPager);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.historyViewPager)");
        this.viewPager = (ViewPager) view;

        try {
            // Keeps up to five pages on each side of the current one alive instead of recreating
            // them on swipe.
            getViewPager().setOffscreenPageLimit(5);
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            // The adapter uses the activity's own fragment manager, so its pages are the top-level
            // fragments that onBackPressed walks.
            this.pagerAdaptSol = new HistoryPagerAdapter(fragmentManager);
            getViewPager().setAdapter(this.pagerAdaptSol);
            // The tabs are built from the pager's adapter, so the adapter must be set first.
            this.tabLayout.setupWithViewPager(getViewPager());
        } catch (Exception e) {

        }


    }


    /**
     * Null until onCreate has assigned the pager.
     */
    public final ViewPager getViewPager() {
        return this.viewPager;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}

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

import d.b.c.l;
import d.n.b.c0;
import d.n.b.m;
import d.p.a0;

import app.history.BackPressListener;
import app.history.HistoryObserver;
import app.ui.pager.HistoryPagerAdapter;
import app.viewmodel.SolImgShareViewModel;


import java.util.Iterator;

/**
 * Activity hosting the history tabs: a toolbar, a tab strip and a pager whose pages share one view
 * model.
 */
public final class SolHistoryMain extends l {

    public Toolbar toolbar;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public HistoryPagerAdapter pagerAdaptSol;
    public static final int INITIAL_INDEX = 0;
    public SolImgShareViewModel viewModel;


    @Override
    public void onBackPressed() {
        // Any exception while walking the fragments is swallowed, so the press then neither pops
        // nor finishes.
        try {
            boolean isBackStackFragment = false;
            c0 fragmentManager = t();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            // Only the second level of nesting is popped: activity fragments, their child
            // fragments, then each grandchild's own back stack.
            Iterator<m> it = fragmentManager.N().iterator();

            while (it.hasNext()) {
                m frag = it.next();
                // Only fragments for which V() holds are walked; the others are passed over along
                // with their children.
                if (frag.V()) {
                    c0 grandfm = frag.w();
                    Intrinsics.checkNotNullExpressionValue(grandfm, "frag.childFragmentManager");
                    Iterator<m> it2 = grandfm.N().iterator();

                    while (it2.hasNext()) {
                        m grandChild = it2.next();
                        if (grandChild.V()) {
                            c0 childfm = grandChild.w();
                            Intrinsics.checkNotNullExpressionValue(childfm, "grandFm.childFragmentManager");
                            // Every qualifying grandchild with a non-empty stack pops one entry,
                            // so one press can pop several stacks at once.
                            if (childfm.K() > 0) {
                                Log.i("backEntry", "onBackPressed: back child " + ' ' + childfm.K() + ' ');
                                // pop one entry from the nested fragment's back stack
                                childfm.B(childfm.new n(null, -1, 0), false);
                                isBackStackFragment = true;
                            }
                        }
                    }
                }
            }

            // The activity closes only when no nested back stack had an entry to pop.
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
        this.x().y(this.toolbar);


        // The view model comes from a provider bound to this activity, so the history pages can
        // share it.
        this.viewModel = (new a0(this)).a(SolImgShareViewModel.class);

        this.viewModel.liveData.e(this, new HistoryObserver(this));
        ((ImageView) this.findViewById(R.id.histBackPress)).setOnClickListener(new BackPressListener(this));

        View view = this.findViewById(R.id.historyTabLayout);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.historyTabLayout)");
        tabLayout = (TabLayout) view;


        view = this.findViewById(R.id.historyViewPager);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.historyViewPager)");
        this.viewPager = (ViewPager) view;

        try {
            // A limit of 5 keeps up to five pages on each side of the current one alive, so
            // switching tabs does not rebuild them.
            getViewPager().setOffscreenPageLimit(5);
            c0 fragmentManager = t();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            this.pagerAdaptSol = new HistoryPagerAdapter(fragmentManager);
            getViewPager().setAdapter(this.pagerAdaptSol);
            // Tabs are built from the adapter's page titles, so this must follow setAdapter.
            this.tabLayout.setupWithViewPager(getViewPager());
        } catch (Exception e) {

        }


    }


    public final ViewPager getViewPager() {
        return this.viewPager;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}

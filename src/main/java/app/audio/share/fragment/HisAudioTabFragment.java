/*
 * Hosts the tab layout and view pager of the audio history screen. onCreateView inflates the
 * layout and keeps it as rootView. onViewCreated then stores the hosting activity as context and
 * calls setupViews. setupViews looks up the tab layout and pager and posts a PagerSetupTask to run
 * 200 ms later. onDestroyView removes anything still queued on that handler, and failures during
 * view setup are swallowed, leaving the fields unset.
 */
package app.audio.share.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.google.android.material.tabs.TabLayout;

import app.share.history.audio.AudioTabsPagerAdapter;

/**
 * Tab host for the audio history screen. onCreateView must set rootView before setupViews runs, because both
 * view lookups go through getRootView.
 */
public final class HisAudioTabFragment extends Fragment {
    public static final int initialTab = 0;
    public Handler handler;
    public View rootView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public AudioTabsPagerAdapter pagerAdapter;
    public Context context;

    public HisAudioTabFragment() {
    }

    /**
     * Each lookup is checked for null. A layout without either id throws, and the catch below then
     * leaves the fragment with no pager task posted.
     */
    public final void setupViews() {
        try {
            View viewFinal = this.getRootView();
            TabLayout tabLayoutFinal = viewFinal.findViewById(R.id.hisAudioTabLayout);
            Intrinsics.checkNotNullExpressionValue(tabLayoutFinal, "viewFinal.findViewById(R.id.hisAudioTabLayout)");
            this.tabLayout = tabLayoutFinal;
            viewFinal = this.getRootView();
            ViewPager viewPagerFinal = viewFinal.findViewById(R.id.hisAudioViewPager);
            Intrinsics.checkNotNullExpressionValue(viewPagerFinal, "viewFinal.findViewById(R.id.hisAudioViewPager)");
            this.viewPager = viewPagerFinal;

            // Kept in a field so onDestroyView can drop the delayed pager setup if it has not run yet.
            this.handler = new Handler();

            // the pager is set up a little later, once the views are laid out
            handler.postDelayed(new PagerSetupTask(this), 200);
        } catch (Exception ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View viewFinal = inflater.inflate(R.layout.solrecg_audio_frag, container, false);
        Intrinsics.checkNotNullExpressionValue(viewFinal, "inflater.inflate(R.layout.solrecg_audio_frag, container, false)");
        this.rootView = viewFinal;

        return this.getRootView();
    }

    @Override
    public void onDestroyView() {
        Handler currentHandler = this.handler;
        if (currentHandler != null) {
            // A null token removes every callback and message on this handler, including a pending
            // PagerSetupTask, so that task cannot run against views being torn down.
            currentHandler.removeCallbacksAndMessages(null);
        }

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        try {
            // requireActivity throws if the fragment is not attached; the catch then skips
            // setupViews entirely.
            Context contextFinal = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(contextFinal, "requireActivity()");
            this.context = contextFinal;

            setupViews();
        } catch (Exception ignored) {
        }

    }

    /**
     * Fails with an exception when called before onCreateView has assigned rootView.
     */
    public final View getRootView() {
        View view = this.rootView;
        if (view == null) {
            // This call always throws; the throw null after it is never reached and only ends the
            // branch.
            Intrinsics.throwUninitializedPropertyAccessException("viewFinal");
            throw null;
        }

        return view;
    }

    /**
     * Uses the same guard as getRootView: it throws until setupViews has assigned the pager.
     */
    public final ViewPager getViewPager() {
        ViewPager pager = this.viewPager;
        if (pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }

        return pager;
    }
}

/*
 * Shows the owning RecVideoFragment's delete dialog when clicked, the same action
 * DeleteClickListener performs for VideoListFragment.
 */
package app.recvideo;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


public final class FragmentPagerRefreshClickListener implements View.OnClickListener {

    public final RecVideoFragment owner;

    public FragmentPagerRefreshClickListener(RecVideoFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        RecVideoFragment fragment = this.owner;
        int defaultMode = RecVideoFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Exceptions from showing the dialog are dropped, so the click never crashes the screen.
        try {
            fragment.showDeleteDialog();
        } catch (Exception ignored) {
        }
    }
}

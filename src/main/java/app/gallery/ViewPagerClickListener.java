/*
 * Click handler that asks a RecImagesFragment to show its delete dialog. Any exception thrown
 * while showing it is swallowed, so a failed show leaves the click with no visible effect.
 */
package app.gallery;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerClickListener implements View.OnClickListener {
    public final RecImagesFragment fragment;

    public ViewPagerClickListener(RecImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RecImagesFragment this$0 = this.fragment;
        int defaultPosition = RecImagesFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            this$0.showDeleteDialog();
        } catch (Exception ignored) {
        }
    }
}

/*
 * Click handler that asks the RecentImagesFragment it was built with to show its delete dialog.
 * Any exception thrown while showing the dialog is swallowed, so a failure leaves the click with
 * no visible effect.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


public final class DeleteIconListener implements View.OnClickListener {
    public DeleteIconListener(RecentImagesFragment owner) {
        this.owner = owner;
    }

    public final RecentImagesFragment owner;

    @Override
    public final void onClick(View it) {
        RecentImagesFragment owner = this.owner;
        int defaultPosition = RecentImagesFragment.DEFAULT_POSITION;

        Intrinsics.checkNotNullParameter(owner,"this$0");
        try {
            owner.showDeleteDialog();
        } catch (Exception ignored) {
        }

    }

}

/*
 * Click handler that closes the RecImagesFragment's delete dialog, which it fetches through
 * getDelAlertDialog on each click. It has no try/catch, so an exception from getDelAlertDialog or
 * dismiss propagates out of onClick.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


public final class DialogDismissListener implements View.OnClickListener {

    public final RecImagesFragment activity;

    public DialogDismissListener(RecImagesFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        RecImagesFragment activity = this.activity;
        int defaultPosition = RecImagesFragment.DEFAULT_POSITION;

        Intrinsics.checkNotNullParameter(activity,"this$0");
        activity.getDelAlertDialog().dismiss();
    }
}

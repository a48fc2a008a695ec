/*
 * Click handler that only dismisses the RecentImagesFragment's delete dialog and starts no
 * deletion. It has no try/catch, so an exception from getDelAlertDialog or dismiss propagates out
 * of onClick.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


public final class NoDeleteListener implements View.OnClickListener {

    public final RecentImagesFragment fragment;

    public NoDeleteListener(RecentImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        RecentImagesFragment fragment = this.fragment;
        int defaultPosition = RecentImagesFragment.DEFAULT_POSITION;

        Intrinsics.checkNotNullParameter(fragment,"this$0");
        fragment.getDelAlertDialog().dismiss();
    }

}

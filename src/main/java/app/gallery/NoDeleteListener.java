package app.gallery;

import android.view.View;

import f.h.b.d_2;

/**
 * Only dismisses the delete dialog. Nothing is deleted.
 */
public final class NoDeleteListener implements View.OnClickListener {

    public final RecentImagesFragment fragment;

    public NoDeleteListener(RecentImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        RecentImagesFragment fragment = this.fragment;
        int defaultPosition = RecentImagesFragment.DEFAULT_POSITION;

        d_2.d(fragment,"this$0");
        fragment.getDelAlertDialog().dismiss();
    }

}

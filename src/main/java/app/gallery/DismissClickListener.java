package app.gallery;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final RecImagesFragment fragment;

    public DismissClickListener(RecImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RecImagesFragment this$0 = this.fragment;
        int defaultPosition = RecImagesFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Each confirmed click gets a new scope with its own job, so the deletion started here is
        // not tied to earlier clicks.
        ActivityScope activityScope = new ActivityScope(this$0);
        activityScope.job = e.e.b.c.a.V(activityScope, null, 0, new DeleteSelectedImagesCoroutine(activityScope, null), 3, null);
        // The dialog closes as soon as the job is assigned, without waiting for the deletion to
        // finish.
        this$0.getDelAlertDialog().dismiss();
    }
}

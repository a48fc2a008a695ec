/*
 * Click handler that starts deletion of the selected images for a RecImagesFragment and then
 * closes its delete dialog. Each click builds a new ActivityScope, and the launched coroutine's
 * job is stored back on it. The dialog is dismissed once launch returns.
 */
package app.gallery;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        ActivityScope activityScope = new ActivityScope(this$0);
        // The scope is passed to the coroutine before its job field is replaced with the launched
        // job.
        activityScope.job = new DeleteSelectedImagesCoroutine(activityScope, null).launch();
        this$0.getDelAlertDialog().dismiss();
    }
}

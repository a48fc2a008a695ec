/*
 * Handles the confirm button of the delete dialog in NestedFilesFragment. It starts the delete
 * coroutine in a new ActivityScope, then closes the dialog.
 */
package app.ui.nested;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

public final class StartCoroutineClickListener implements View.OnClickListener {
    public final NestedFilesFragment fragment;

    @Override
    public final void onClick(View view) {
        NestedFilesFragment nestedFilesFragment = this.fragment;
        boolean fromRecSent = NestedFilesFragment.fromRecSent;
        Intrinsics.checkNotNullParameter(nestedFilesFragment, "this$0");
        // A new scope is made for each click, so each confirmation gets its own job.
        ActivityScope activityScope = new ActivityScope(nestedFilesFragment);
        // The launched job is stored on the scope so the work can be reached through it; launching
        // comes before dismissal, so closing the dialog does not stop the start.
        activityScope.scopeJob = new DeleteSelectedContinuation(activityScope, null).launch();
        nestedFilesFragment.getDelAlertDialog().dismiss();
    }

    public StartCoroutineClickListener(NestedFilesFragment nestedFilesFragment) {
        this.fragment = nestedFilesFragment;
    }
}

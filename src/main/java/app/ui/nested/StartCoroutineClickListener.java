package app.ui.nested;

import android.view.View;

public final class StartCoroutineClickListener implements View.OnClickListener {
    public final NestedFilesFragment fragment;

    @Override
    public final void onClick(View view) {
        NestedFilesFragment nestedFilesFragment = this.fragment;
        boolean fromRecSent = NestedFilesFragment.fromRecSent;
        f.h.b.d_2.d(nestedFilesFragment, "this$0");
        ActivityScope activityScope = new ActivityScope(nestedFilesFragment);
        // The job is stored on the scope, and the dialog is dismissed right after the launch
        // without waiting for the coroutine to finish.
        activityScope.scopeJob = e.e.b.c.a.V(activityScope, null, 0, new DeleteSelectedContinuation(activityScope, null), 3, null);
        nestedFilesFragment.getDelAlertDialog().dismiss();
    }

    public StartCoroutineClickListener(NestedFilesFragment nestedFilesFragment) {
        this.fragment = nestedFilesFragment;
    }
}

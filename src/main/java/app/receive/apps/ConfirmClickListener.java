/*
 * Handles the confirm button of the delete dialog: it starts DeleteSelectedDataCoroutine in a
 * fresh WeakContextScope bound to the fragment, then dismisses the fragment's delete alert dialog.
 */
package app.receive.apps;

import android.view.View;


public final class ConfirmClickListener implements View.OnClickListener {
    public final SentAppsFragment fragment;

    @Override
    public final void onClick(View v) {
        SentAppsFragment fragment = this.fragment;
        WeakContextScope deleteScope = new WeakContextScope(fragment);
        // The job returned by launch is stored on the scope that owns this run.
        deleteScope.job = new DeleteSelectedDataCoroutine(deleteScope).launch();
        fragment.getDelAlertDialog().dismiss();
    }

    public ConfirmClickListener(SentAppsFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Closes the dialog returned by SolPermActivity.getPermDialog() and does nothing else. Unlike
 * AppSettingsOnClick, nothing is caught, so the dialog must exist at click time.
 */
package app.privacy;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities.SolPermActivity;

    public final class PermDialogDismissOnClick implements View.OnClickListener {
        public final  SolPermActivity activity;

        public PermDialogDismissOnClick(SolPermActivity solPermActivity) {
            this.activity = solPermActivity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            SolPermActivity activity = this.activity;
            int initialValue = SolPermActivity.INITIAL_VALUE;
            activity.getPermDialog().dismiss();
        }
    }

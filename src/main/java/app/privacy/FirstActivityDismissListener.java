/*
 * Holds the FirstActivity it acts on. On click, it calls dismiss() on the dialog returned by
 * getAlertPrivacy(). Nothing is caught, so that dialog must exist when the click arrives.
 */
package app.privacy;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities.FirstActivity;

    /**
     * Click listener that only dismisses the dialog from getAlertPrivacy(). FirstActivity itself
     * stays open.
     */
    public final class FirstActivityDismissListener implements View.OnClickListener {
        public final  FirstActivity activity;

        public FirstActivityDismissListener(FirstActivity firstActivity) {
            this.activity = firstActivity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            FirstActivity activity = this.activity;
            int initialValue = FirstActivity.INITIAL_VALUE;
            activity.getAlertPrivacy().dismiss();
        }
    }

package app.privacy;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities.FirstActivity;

    public final class FirstActivityRetryOnClick implements View.OnClickListener {
        public final  FirstActivity activity;

        public FirstActivityRetryOnClick(FirstActivity firstActivity) {
            this.activity = firstActivity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            FirstActivity activity = this.activity;
            int initialValue = FirstActivity.INITIAL_VALUE;
            try {
                // The null check on alertPrivacy lets retry run even if the dialog was never
                // created. An open dialog is closed before retry() starts.
                if (activity.alertPrivacy != null && activity.getAlertPrivacy().isShowing()) {
                    activity.getAlertPrivacy().dismiss();
                }
                activity.retry();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

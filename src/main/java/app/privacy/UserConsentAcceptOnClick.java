/*
 * Handles the accept button on the consent screen. It records acceptance under firstTimeInside in
 * preferences, then opens the splash when permissions are already held or the permission screen
 * otherwise, and closes the consent screen.
 */
package app.privacy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities.SolPermActivity;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities.SolSplash;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities.SolUserConsent;

    public final class UserConsentAcceptOnClick implements View.OnClickListener {
        public final  SolUserConsent consent;

        public UserConsentAcceptOnClick(SolUserConsent solUserConsent) {
            this.consent = solUserConsent;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            SolUserConsent consent = this.consent;
            int initialValue = SolUserConsent.INITIAL_VALUE;
            // The accept view is disabled first, so repeated taps cannot start a second screen
            // while this one finishes.
            try {
                ((RelativeLayout) consent.findViewById(R.id.acceptTerms)).setEnabled(false);
                SharedPreferences preferences = consent.preferences;
                // apply() writes to disk in the background, but it updates the in-memory value at
                // once. So a later read of the same preferences in this process sees true.
                preferences.edit().putBoolean("firstTimeInside", true).apply();
                // hasPermissions() picks the target: true goes to SolSplash, false to
                // SolPermActivity.
                consent.startActivity(consent.hasPermissions() ? new Intent(consent, SolSplash.class) : new Intent(consent, SolPermActivity.class));
                consent.finish();
            } catch (Exception e) {
                // Exceptions are only printed, and the user stays on this screen.
                e.printStackTrace();
            }
        }
    }

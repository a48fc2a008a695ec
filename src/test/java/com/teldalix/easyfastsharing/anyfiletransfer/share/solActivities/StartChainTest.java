/*
 * Walks the app's first screens in Robolectric: consent, permissions, splash and home. Each test
 * checks which screen an activity starts next and whether it finishes. Permissions are granted
 * through the shadow application before an activity is built. Permission results are fed straight
 * into onRequestPermissionsResult, so no system prompt is involved. Timed steps advance by idling
 * the main looper. The ad path on the home screen is steered through the static
 * InterstitialHolder.interstitialAd.
 */
package com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;
import app.ads.interstitial.InterstitialHolder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The first screens: consent, permissions, splash, home. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the class name of the next activity this one started, or null when none was started.
     * Intents without a component are drained and skipped, so an activity that requested
     * permissions before starting its next screen still yields that screen.
     */
    private static String nextScreen(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getComponent() == null) { // the system's permission request
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void consentAcceptedOnceThenRemembered() {
        SolUserConsent consent = Robolectric.buildActivity(SolUserConsent.class).setup().get();
        consent.findViewById(R.id.acceptTerms).performClick();
        // Accepting stores firstTimeInside as true in the shareAllShared preferences. The second
        // build of the consent screen below depends on that stored flag.
        assertTrue(app.getSharedPreferences("shareAllShared", Context.MODE_PRIVATE).getBoolean("firstTimeInside", false));
        assertEquals(SolPermActivity.class.getName(), nextScreen(consent));
        assertTrue(consent.isFinishing());

        // With the flag set and all three permissions held, a fresh consent screen shows no accept
        // button. It skips the permission screen and goes straight to the splash.
        shadowOf(app).grantPermissions(READ, WRITE, LOCATION);
        SolUserConsent again = Robolectric.buildActivity(SolUserConsent.class).setup().get();
        assertNull(again.findViewById(R.id.acceptTerms));
        assertEquals(SolSplash.class.getName(), nextScreen(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void policyLinkOpensPolicyPageWhenOnline() {
        SolUserConsent consent = Robolectric.buildActivity(SolUserConsent.class).setup().get();
        consent.findViewById(R.id.policyLink).performClick();
        Intent page = shadowOf(consent).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The link target is the privacy_policy_link string resource, opened as an ACTION_VIEW
        // intent.
        assertEquals(consent.getString(R.string.privacy_policy_link), page.getDataString());
    }

    @Test
    public void allPermissionsHeldOpensSplash() {
        shadowOf(app).grantPermissions(READ, WRITE, LOCATION);
        SolPermActivity perm = Robolectric.buildActivity(SolPermActivity.class).setup().get();
        assertEquals(SolSplash.class.getName(), nextScreen(perm));
        assertTrue(perm.isFinishing());
    }

    @Test
    public void storageGrantedStillWaitsForLocation() {
        SolPermActivity perm = Robolectric.buildActivity(SolPermActivity.class).setup().get();
        TextView storage = perm.findViewById(R.id.storageAllow);
        storage.performClick();
        // The storage button must request with the activity's storageRequestCode. The result is
        // then fed back by hand, where 0 is PERMISSION_GRANTED for both permissions.
        assertEquals(perm.storageRequestCode, shadowOf(perm).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(READ, WRITE);
        perm.onRequestPermissionsResult(perm.storageRequestCode, new String[] {WRITE, READ}, new int[] {0, 0});
        assertEquals("Allowed", storage.getText().toString());
        assertFalse(storage.isEnabled());
        // Location is still not granted, so the screen stays open and starts nothing, even though
        // storage now reads Allowed and is disabled.
        assertNull(nextScreen(perm));
        assertFalse(perm.isFinishing());
    }

    @Test
    public void locationDeniedWithRationaleStaysWithoutDialog() {
        SolPermActivity perm = Robolectric.buildActivity(SolPermActivity.class).setup().get();
        // With a rationale flag set, the denial below counts as an ordinary refusal, so no dialog
        // is expected and the location button keeps its label.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION, true);
        perm.findViewById(R.id.locAllow).performClick();
        assertEquals(perm.locationRequestCode, shadowOf(perm).getLastRequestedPermission().requestCode);
        perm.onRequestPermissionsResult(perm.locationRequestCode, new String[] {LOCATION}, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(ShadowDialog.getLatestDialog());
        assertNotEquals("Allowed", ((TextView) perm.findViewById(R.id.locAllow)).getText().toString());
        assertNull(nextScreen(perm));
    }

    
    @Test
    public void storageDeniedForGoodOffersAppSettings() {
        SolPermActivity perm = Robolectric.buildActivity(SolPermActivity.class).setup().get();
        // Both results are -1, which is PERMISSION_DENIED, and no rationale flag is set. The
        // screen is expected to answer with the never-allow dialog carrying the never_storage_text
        // string.
        perm.onRequestPermissionsResult(perm.storageRequestCode, new String[] {WRITE, READ}, new int[] {-1, -1});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(perm.getString(R.string.never_storage_text), ((TextView) dialog.findViewById(R.id.neverPermText)).getText().toString());
        dialog.findViewById(R.id.neverAllow).performClick();
        Intent settings = shadowOf(perm).getNextStartedActivity();
        // The dialog's button opens this app's details page in system settings, addressed by a
        // package: URI, and dismisses the dialog.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + perm.getPackageName(), settings.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void splashOpensHomeAfterDelayWithoutAd() {
        SolSplash splash = Robolectric.buildActivity(SolSplash.class).setup().get();
        // Idling without a time runs only tasks already due, so nothing has started yet. Advancing
        // by SPLASH_DELAY_MS then fires the delayed step that opens the home screen.
        ShadowLooper.idleMainLooper();
        assertNull(nextScreen(splash));
        ShadowLooper.idleMainLooper(SolSplash.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
        assertEquals(FirstActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
        assertNull(InterstitialHolder.interstitialAd);
    }

    @Test
    public void splashWaitsWhilePaused() {
        ActivityController<SolSplash> controller = Robolectric.buildActivity(SolSplash.class).setup().pause();
        // The delay elapses while the splash is paused, and nothing may start then. Resuming alone
        // is enough for it to move on to the home screen.
        ShadowLooper.idleMainLooper(SolSplash.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
        assertNull(nextScreen(controller.get()));
        controller.resume();
        assertEquals(FirstActivity.class.getName(), nextScreen(controller.get()));
    }

    @Test
    public void startOpensTheSenderWhenTheAdFailsToShow() {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // A one-element array lets the anonymous ad keep the callback the home screen installs,
        // because an inner class can only read effectively final locals.
        FullScreenContentCallback[] callback = {null};
        InterstitialHolder.interstitialAd = new InterstitialAd() { // loaded, then fails to show
            @Override public void show(Activity activity) { }
            @Override public void setFullScreenContentCallback(FullScreenContentCallback c) { callback[0] = c; }
        };
        home.findViewById(R.id.startApp).performClick();
        // The failure callback is fired by hand after Start is clicked, and the home screen must
        // still open the sender screen.
        callback[0].onAdFailedToShowFullScreenContent(new AdError(0, "Ad failed to show.", "com.google.android.gms.ads"));
        assertEquals(SolSenderActivity.class.getName(), nextScreen(home));
    }

    @Test
    public void privacyIconShowsPrivacyText() throws InterruptedException {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        home.findViewById(R.id.privacyIcon).performClick();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.privacyData);
        // The privacy text fills in asynchronously. The loop polls up to 100 times, 20 ms apart
        // (about 2 seconds), draining the main looper between checks.
        for (int i = 0; i < 100 && text.getText().length() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(text.getText().toString().startsWith("Privacy policy"));
        ShadowDialog.getLatestDialog().findViewById(R.id.privacyButton).performClick();
        // The dialog's button must dismiss the same dialog that getAlertPrivacy returns.
        assertFalse(home.getAlertPrivacy().isShowing());
    }
}

/*
 * Handles the receive button on the sender screen. After permission and location checks it makes
 * sure Wi-Fi is on, checks free storage, hides the send/receive row and opens the receiver scan
 * screen, with an interstitial ad in front when one is loaded. The two API-level branches repeat
 * the same steps and differ only in how Wi-Fi is turned on. Any exception inside is printed and
 * the click ends there.
 */
package app.sender.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solReceiverMod.SolReceiverScan;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;

import app.ads.interstitial.InterstitialHolder;
import app.ads.interstitial.InterstitialShowAndLaunch;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiverButtonListener implements View.OnClickListener {
    public final SolSenderActivity activity;

    @Override
    public final void onClick(View v) {
        SolSenderActivity activity = this.activity;
        int defaultZero = SolSenderActivity.defaultZero;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent receiver;
        // Without the permissions from hasPermissions the click does nothing.
        if (activity.hasPermissions()) {
            try {
                if (activity.isLocationEnabled()) {

                    // From API 29 an app can no longer switch Wi-Fi on itself. So when Wi-Fi is
                    // off, the activity's requestWifi is called and this click proceeds no
                    // further.
                    if (Build.VERSION.SDK_INT >= 29) {
                        if (!activity.isWifiEnabled()) {
                            activity.requestWifi();
                        } else {
                            // The sendRecClick flag is stored before the storage check, so it is
                            // set even when the low-space toast stops the flow.
                            activity.getSharedPref().edit().putBoolean("sendRecClick", true).apply();
                            File sdCard = new File(String.valueOf(activity.getExternalFilesDir(null)));
                            // The threshold is 30 * 1024 * 1024 = 31,457,280 bytes, measured on
                            // the volume of the app's external files directory. With 20 MB free
                            // (20,971,520 bytes) the toast shows and nothing else happens.
                            if (sdCard.getFreeSpace() < 30 * 1024 * 1024) {
                                Toast.makeText(activity.getApplicationContext(), "No more storage. Free some space", Toast.LENGTH_SHORT).show();
                            } else {
                                Animation revAnim = AnimationUtils.loadAnimation(activity, R.anim.receiver_gone_anim);
                                Intrinsics.checkNotNullExpressionValue(revAnim, "loadAnimation(\n                                        this@SolSenderActivity,\n                                        R.anim.receiver_gone_anim\n                                    )");
                                activity.findViewById(R.id.senderReceiveLin).startAnimation(revAnim);
                                activity.findViewById(R.id.senderReceiveLin).setVisibility(View.GONE);
                                // The receive button is disabled before leaving, which blocks a
                                // second tap from starting the scan screen twice.
                                activity.findViewById(R.id.receiverButton).setEnabled(false);
                                // An available interstitial is shown first; its callback receives the target screen.
                                if (InterstitialHolder.interstitialAd != null && !activity.isFinishing()) {
                                    // Each step re-reads the static slot rather than the value
                                    // tested above, so show and the callback act on the ad the
                                    // holder has at that moment.
                                    InterstitialAd interstitial = InterstitialHolder.interstitialAd;
                                    if (interstitial != null) {
                                        interstitial.show(activity);
                                    }
                                    InterstitialAd callbackTarget = InterstitialHolder.interstitialAd;
                                    if (callbackTarget != null) {
                                        callbackTarget.setFullScreenContentCallback(new InterstitialShowAndLaunch(activity, SolReceiverScan.class, false));
                                    }
                                } else {
                                    // Without a loaded ad, or while the activity is finishing, the
                                    // scan screen is started straight away and the sender activity
                                    // is not finished here.
                                    receiver = new Intent(activity, SolReceiverScan.class);
                                    activity.startActivity(receiver);
                                }
                            }
                        }
                    } else {
                        if (!activity.isWifiEnabled()) {
                            // Below API 29, Wi-Fi is switched on directly and the flow carries on
                            // in the same click without waiting for it to connect.
                            activity.getWifiManager().setWifiEnabled(true);
                        }
                        activity.getSharedPref().edit().putBoolean("sendRecClick", true).apply();
                        File sdCard = new File(String.valueOf(activity.getExternalFilesDir(null)));
                        // Same 31,457,280-byte free-space check as the API 29 branch.
                        if (sdCard.getFreeSpace() < 30 * 1024 * 1024) {
                            Toast.makeText(activity.getApplicationContext(), "No more storage. Free some space", Toast.LENGTH_SHORT).show();
                        } else {
                            Animation revAnim = AnimationUtils.loadAnimation(activity, R.anim.receiver_gone_anim);
                            Intrinsics.checkNotNullExpressionValue(revAnim, "loadAnimation(\n                                    this@SolSenderActivity,\n                                    R.anim.receiver_gone_anim\n                                )");
                            activity.findViewById(R.id.senderReceiveLin).startAnimation(revAnim);
                            activity.findViewById(R.id.senderReceiveLin).setVisibility(View.GONE);
                            activity.findViewById(R.id.receiverButton).setEnabled(false);
                            if (InterstitialHolder.interstitialAd != null && !activity.isFinishing()) {
                                InterstitialAd interstitial = InterstitialHolder.interstitialAd;
                                if (interstitial != null) {
                                    interstitial.show(activity);
                                }
                                InterstitialAd callbackTarget = InterstitialHolder.interstitialAd;
                                if (callbackTarget != null) {
                                    callbackTarget.setFullScreenContentCallback(new InterstitialShowAndLaunch(activity, SolReceiverScan.class, false));
                                }
                            } else {
                                receiver = new Intent(activity, SolReceiverScan.class);
                                activity.startActivity(receiver);
                            }
                        }
                    }
                } else {
                }
            } catch (Exception e) {
                // Covers both branches, including the animation, ad and startActivity calls.
                e.printStackTrace();
            }
        }
    }

    public ReceiverButtonListener(SolSenderActivity activity) {
        this.activity = activity;
    }
}

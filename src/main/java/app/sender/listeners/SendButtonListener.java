/*
 * Handles the send button. After permission and location checks it makes sure Wi-Fi is on and, if
 * files are selected, posts the selection as a sticky EventBus event and closes the sender screen.
 * In the ordinary mode it also opens the scan screen, with an interstitial ad first when one is
 * loaded; in the send-more and hotspot modes it only posts and finishes. The two API-level
 * branches repeat the same steps and differ only in how Wi-Fi is turned on.
 */
package app.sender.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.greenrobot.eventbus.EventBus;

import app.ads.interstitial.InterstitialHolder;
import app.ads.interstitial.InterstitialShowAndLaunch;
import kotlin.jvm.internal.Intrinsics;

public final class SendButtonListener implements View.OnClickListener {
    public final SolSenderActivity activity;

    @Override
    public final void onClick(View v) {
        SolSenderActivity activity = this.activity;
        int defaultZero = SolSenderActivity.defaultZero;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            // Without the permissions from hasPermissions nothing happens.
            if (activity.hasPermissions()) {
                try {
                    if (activity.isLocationEnabled()) {

                        Intent scanAct;
                        // From API 29 an app cannot turn Wi-Fi on itself, so requestWifi is called
                        // instead and this click goes no further.
                        if (Build.VERSION.SDK_INT >= 29) {
                            if (!activity.isWifiEnabled()) {
                                activity.requestWifi();
                            } else {
                                // An empty selection stops with a toast; nothing is posted and the
                                // screen stays open.
                                if (activity.selectedFiles.size() > 0) {
                                    // All three modes post the same list as a sticky event, which
                                    // EventBus retains as the latest of its type, so a subscriber
                                    // registered later still receives it.
                                    if (activity.isSendMore()) {
                                        EventBus eventBus = EventBus.getDefault();
                                        eventBus.postSticky(activity.selectedFiles);
                                    } else if (activity.isHotSpot()) {
                                        EventBus eventBus = EventBus.getDefault();
                                        eventBus.postSticky(activity.selectedFiles);
                                    } else {
                                        // Posting comes before the scan screen is launched, so the
                                        // list is already held when that screen subscribes.
                                        EventBus eventBus = EventBus.getDefault();
                                        eventBus.postSticky(activity.selectedFiles);
                                        // An available interstitial is shown first; its callback receives the target screen.
                                        if (InterstitialHolder.interstitialAd != null && !activity.isFinishing()) {
                                            InterstitialAd interstitial = InterstitialHolder.interstitialAd;
                                            if (interstitial != null) {
                                                interstitial.show(activity);
                                            }
                                            InterstitialAd callbackTarget = InterstitialHolder.interstitialAd;
                                            if (callbackTarget != null) {
                                                // True is passed as the third argument here, where
                                                // the receive and history listeners pass false.
                                                callbackTarget.setFullScreenContentCallback(new InterstitialShowAndLaunch(activity, SolScanActivity.class, true));
                                            }
                                            // Returning skips finish, so with an ad the sender
                                            // activity is not finished in this method; only the
                                            // direct path below finishes it after starting the
                                            // scan screen.
                                            return;
                                        }
                                        scanAct = new Intent(activity, SolScanActivity.class);
                                        activity.startActivity(scanAct);
                                    }
                                    // Reached in the send-more and hotspot modes and after a
                                    // direct launch, and closes the sender screen.
                                    activity.finish();
                                } else {
                                    Toast.makeText(activity.getApplicationContext(), "No item selected", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            if (!activity.isWifiEnabled()) {
                                // Below API 29, Wi-Fi is switched on directly and the flow
                                // continues in the same click without waiting for it to connect.
                                activity.getWifiManager().setWifiEnabled(true);
                            }
                            if (activity.selectedFiles.size() > 0) {
                                if (activity.isSendMore()) {
                                    EventBus eventBus = EventBus.getDefault();
                                    eventBus.postSticky(activity.selectedFiles);
                                } else if (activity.isHotSpot()) {
                                    EventBus eventBus = EventBus.getDefault();
                                    eventBus.postSticky(activity.selectedFiles);
                                } else {
                                    EventBus eventBus = EventBus.getDefault();
                                    eventBus.postSticky(activity.selectedFiles);
                                    // Same ad-first path as the API 29 branch, also returning
                                    // before finish.
                                    if (InterstitialHolder.interstitialAd != null && !activity.isFinishing()) {
                                        InterstitialAd interstitial = InterstitialHolder.interstitialAd;
                                        if (interstitial != null) {
                                            interstitial.show(activity);
                                        }
                                        InterstitialAd callbackTarget = InterstitialHolder.interstitialAd;
                                        if (callbackTarget != null) {
                                            callbackTarget.setFullScreenContentCallback(new InterstitialShowAndLaunch(activity, SolScanActivity.class, true));
                                        }
                                        return;
                                    }
                                    scanAct = new Intent(activity, SolScanActivity.class);
                                    activity.startActivity(scanAct);
                                }
                                activity.finish();
                            } else {
                                Toast.makeText(activity.getApplicationContext(), "No item selected", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                    }
                } catch (Exception e) {
                    // Exceptions from the checks, posting or launching are printed; the outer
                    // catch silently swallows anything thrown by hasPermissions itself.
                    e.printStackTrace();
                }
            }
        } catch (Exception exception) {
        }
    }

    public SendButtonListener(SolSenderActivity activity) {
        this.activity = activity;
    }
}

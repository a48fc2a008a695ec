/*
 * Click handler that starts a Wi-Fi Direct connection to the second discovered peer on the shared
 * SolScanActivity. It first dims the scan controls and pauses the scanning animation. When at
 * least two peers are listed, it swaps the scan countdown for the connect countdown, collapses the
 * peer rows to the second one and hands peers[1] to connectToDevice. Any exception, such as a
 * missing view, is printed and swallowed, which can leave the screen partly updated.
 */
package app.filesend.sender;

import android.net.wifi.p2p.WifiP2pDevice;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectPeerClickListener implements View.OnClickListener {
    public final SolScanActivity activity;

    @Override
    public final void onClick(View view) {
        SolScanActivity activity = this.activity;
        boolean pending = SolScanActivity.completionPending;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            ((ImageView) activity.findViewById(R.id.otherHotWay)).setEnabled(false);
            ((TextView) activity.findViewById(R.id.sendQrTextView)).setTextColor(activity.getResources().getColor(R.color.dim_grey_color));
            ((LottieAnimationView) activity.findViewById(R.id.lottieScanning)).pauseAnimation();
            // Proceeds when a second peer is listed; otherwise the method returns after
            // dimming the scan controls.
            if (activity.peers.size() <= 0 || activity.peers.size() < 2) {
                return;
            }
            // The second user icon is swapped for its dimmed drawable to mark the row being
            // connected.
            Glide.with(activity).load(R.drawable.soluser_ico_dim).apply(activity.iconOptions).into((ImageView) activity.findViewById(R.id.userIconTwo));
            // The scan countdown is cancelled before the connect countdown starts, so the two do
            // not run together from this click; a null timer is skipped.
            CountDownTimer countDownTimer = activity.scanTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            CountDownTimer countDownTimer2 = activity.connectTimer;
            if (countDownTimer2 != null) {
                countDownTimer2.start();
            }
            ((LinearLayout) activity.findViewById(R.id.wifiSendClockLin)).setVisibility(View.VISIBLE);
            ((LinearLayout) activity.findViewById(R.id.userOneLin)).setEnabled(false);
            ((LinearLayout) activity.findViewById(R.id.userTwoLin)).setEnabled(false);
            ((LinearLayout) activity.findViewById(R.id.userThreeLin)).setEnabled(false);
            ((LinearLayout) activity.findViewById(R.id.userFourLin)).setEnabled(false);
            ((LinearLayout) activity.findViewById(R.id.userOneLin)).setVisibility(View.GONE);
            ((LinearLayout) activity.findViewById(R.id.userThreeLin)).setVisibility(View.GONE);
            ((LinearLayout) activity.findViewById(R.id.userFourLin)).setVisibility(View.GONE);
            // Index 1 is the device that PeerListUpdater names in userTwoName, the one row left
            // visible above; with peers = [A, B, C] this connects to B.
            Object obj = activity.peers.get(1);
            Intrinsics.checkNotNullExpressionValue(obj, "peers[1]");
            activity.connectToDevice((WifiP2pDevice) obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ConnectPeerClickListener(SolScanActivity activity) {
        this.activity = activity;
    }
}

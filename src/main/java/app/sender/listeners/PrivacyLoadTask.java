/*
 * Reads the privacy text in the asset privacy.txt into the caller's StringBuilder. It then posts
 * an HtmlTextUpdater with that builder and the target TextView to the main looper, so the view is
 * updated on the UI thread whichever thread ran this task.
 */
package app.sender.listeners;

import android.app.Activity;
import android.os.Handler;
import android.widget.TextView;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyLoadTask implements Runnable {
    public final SolSenderActivity activity;
    /**
     * Owned by the caller and only appended to, never cleared; running the task twice on one
     * builder repeats the text.
     */
    public final StringBuilder total;
    public final TextView message;

    @Override
    public final void run() {
        Activity activity = this.activity;
        StringBuilder total = this.total;
        TextView message = this.message;

        int defaultZero = SolSenderActivity.defaultZero;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(total, "$total");
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("privacy.txt")));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // readLine strips line terminators and none are added back, so lines are joined
                // end to end.
                total.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Also reached after an IOException, in which case the updater gets whatever was read
        // before the failure, possibly nothing.
        new Handler(activity.getMainLooper()).post(new HtmlTextUpdater(message, total));
    }

    public PrivacyLoadTask(SolSenderActivity activity, StringBuilder total, TextView message) {
        this.activity = activity;
        this.total = total;
        this.message = message;
    }
}

/*
 * Submit handler of the rating dialog. It first records rateUsClicked. Then, unless the button
 * text reads "no thanks" in any letter case, it routes by star count: above four stars to the
 * app's store page, otherwise to an email draft for feedback. The dialog is dismissed at the end
 * on every path.
 */
package app.sender.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RateUsListener implements View.OnClickListener {
    public final SolSenderActivity activity;
    public final TextView feedbackText;
    public final MaterialRatingBar rateBar;

    @Override
    public final void onClick(View v) {
        SolSenderActivity activity = this.activity;
        TextView feedbackText = this.feedbackText;
        RatingBar rateStars = this.rateBar;
        int defaultZero = SolSenderActivity.defaultZero;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(rateStars, "$rateStars");
        activity.getSharedPref().edit().putBoolean("rateUsClicked", true).apply();
        // The comparison ignores case, so "No Thanks" also skips both intents and only closes the
        // dialog.
        if (!StringsKt.equals(feedbackText.getText().toString(), "no thanks", true)){
            // The test is strictly greater than 4.0: a rating of 4.0 goes to the feedback email,
            // while 4.5 or 5.0 opens the store page.
            if (rateStars.getRating()> 4.0f) {
                try {
                    // The store URL is built from this app's own package name, so it follows
                    // whatever id the installed build has.
                    Uri uri = Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", activity.getPackageName()));
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(rateIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Subject and body are percent-encoded with Uri.encode, so the space in each
                // becomes %20 in the mailto query.
                String uriText =
                        "mailto:feedback@app.example" +
                                "?&subject=" + Uri.encode("App Feedback") +
                                "&body=" + Uri.encode("Enter here");
                Uri uri = Uri.parse(uriText);

                // ACTION_SENDTO with mailto data offers only apps that handle email; if none is
                // installed, ActivityNotFoundException is caught and logged.
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                sendIntent.setData(uri);
                try {
                    activity.startActivity(sendIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        activity.getRateDialog().dismiss();
    }

    public RateUsListener(SolSenderActivity activity, TextView feedbackText, MaterialRatingBar rateStars) {
        this.activity = activity;
        this.feedbackText = feedbackText;
        this.rateBar = rateStars;
    }
}

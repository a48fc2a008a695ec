/*
 * Runnable that trims the text accumulated in total and shows it in textView, rendered as HTML
 * through Html.fromHtml; total is read when run executes, not when the runnable is built.
 */
package app.sender.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.text.Html;
import android.widget.TextView;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;


public final class HtmlTextUpdater implements Runnable {
    public final TextView textView;
    public final StringBuilder total;

    @Override
    public final void run() {
        TextView textView = this.textView;
        StringBuilder total = this.total;
        int defaultZero = SolSenderActivity.defaultZero;
        Intrinsics.checkNotNullParameter(total, "$total");
        String text = total.toString();
        Intrinsics.checkNotNullExpressionValue(text, "total.toString()");
        int end = text.length() - 1;
        int start = 0;

        // Trims characters up to and including the space from both ends
        boolean startFound = false;
        while (start <= end) {
            // Any char whose code is at most a space counts as blank, so tabs and newlines are
            // trimmed too; for "  <b>Hi</b>\n" start stops at index 2 and end steps back past the
            // newline, leaving "<b>Hi</b>".
            boolean isBlank = Intrinsics.compare(text.charAt(!startFound ? start : end), ' ') <= 0;

            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                    continue;
                }
                start++;
                continue;
            }

            if (!isBlank) {
                break;
            }

            --end;
        }

        // All-blank text leaves start at end + 1, so the subsequence is empty.
        text = text.subSequence(start, end + 1).toString();
        textView.setText(Html.fromHtml(text));
    }

    public HtmlTextUpdater(TextView textView, StringBuilder total) {
        this.textView = textView;
        this.total = total;
    }
}

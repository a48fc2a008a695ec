package app.sender.listeners;

import android.text.Html;
import android.widget.TextView;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;

import f.h.b.d_2;

public final class HtmlTextUpdater implements Runnable {
    public final TextView textView;
    public final StringBuilder total;

    @Override
    public final void run() {
        TextView textView = this.textView;
        StringBuilder total = this.total;
        int defaultZero = SolSenderActivity.defaultZero;
        d_2.d(total, "$total");
        String text = total.toString();
        d_2.c(text, "total.toString()");
        int end = text.length() - 1;
        int start = 0;

        // Trims characters up to and including the space from both ends
        boolean startFound = false;
        while (start <= end) {
            boolean isBlank = d_2.e(text.charAt(!startFound ? start : end), ' ') <= 0;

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

        text = text.subSequence(start, end + 1).toString();
        textView.setText(Html.fromHtml(text));
    }

    public HtmlTextUpdater(TextView textView, StringBuilder total) {
        this.textView = textView;
        this.total = total;
    }
}

/*
 * Main-thread task that trims the collected privacy text and sets it on the TextView as parsed
 * HTML.
 */
package app.privacy;

import android.text.Html;
import android.widget.TextView;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities.FirstActivity;

    public final class TrimmedHtmlTextTask implements Runnable {
        public final  TextView textView;
        public final  StringBuilder total;

        public TrimmedHtmlTextTask(TextView textView, StringBuilder sb) {
            this.textView = textView;
            this.total = sb;
        }

        @Override // java.lang.Runnable
        public final void run() {
            TextView textView = this.textView;
            StringBuilder total = this.total;
            int initialValue = FirstActivity.INITIAL_VALUE;
            String text = total.toString();
            // trim leading and trailing characters up to ' '
            int length = text.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= length) {
                // First scans forward while chars are blank, then backward from the end. A char
                // counts as blank when its code is 32 (space) or lower, which covers tabs and
                // newlines too. For example, "  <b>x</b>\n" ends with start 2 and length 9.
                boolean isBlank = Integer.compare(text.charAt(!startFound ? start : length), 32) <= 0;
                if (startFound) {
                    if (!isBlank) {
                        break;
                    }
                    length--;
                } else if (isBlank) {
                    start++;
                } else {
                    startFound = true;
                }
            }
            // With the example above, subSequence(2, 10) gives "<b>x</b>". Empty or all-blank text
            // ends with start equal to length + 1, which gives an empty string.
            textView.setText(Html.fromHtml(text.subSequence(start, length + 1).toString()));
        }
    }

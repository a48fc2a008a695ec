/*
 * Reads the privacy.txt asset into a shared StringBuilder, then posts TrimmedHtmlTextTask to the
 * main looper to render that text into the given TextView. The reading runs on whatever thread
 * calls run(). Only the view update is moved to the main thread.
 */
package app.privacy;

import android.app.Activity;
import android.os.Handler;
import android.widget.TextView;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities.FirstActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

    public final class PrivacyTextLoader implements Runnable {
        public final FirstActivity activity;
        public final StringBuilder total;
        public final  TextView textView;

        public PrivacyTextLoader(FirstActivity firstActivity, StringBuilder sb, TextView textView) {
            this.activity = firstActivity;
            this.total = sb;
            this.textView = textView;
        }

        @Override
        public final void run() {
            Activity activity = this.activity;
            StringBuilder total = this.total;
            TextView textView = this.textView;
            int initialValue = FirstActivity.INITIAL_VALUE;
            try {
                // The reader uses the platform default charset to decode the asset.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(activity.getAssets().open("privacy.txt")));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    // readLine() strips line endings, so lines are joined with nothing between
                    // them. For example, "a" and "b" become "ab".
                    total.append(readLine);
                }
                bufferedReader.close();
            } catch (IOException e) {
                // On a read error, the text collected so far is still posted and shown below.
                e.printStackTrace();
            }
            // The same StringBuilder is passed on, so the render task sees everything appended
            // here.
            new Handler(activity.getMainLooper()).post(new TrimmedHtmlTextTask(textView, total));
        }
    }

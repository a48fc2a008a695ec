package app.sender.listeners;

import android.widget.TextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RatingTextListener implements MaterialRatingBar.b_2 {
    public final TextView textView;

    public RatingTextListener(TextView textView) {
        this.textView = textView;
    }
}

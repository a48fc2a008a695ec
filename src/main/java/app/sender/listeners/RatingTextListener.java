package app.sender.listeners;

import android.widget.TextView;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Keeps the rate button's label in step with the star count chosen on the bar.
 */
public final class RatingTextListener implements MaterialRatingBar.OnRatingChangeListener {
    public final TextView textView;

    public RatingTextListener(TextView textView) {
        this.textView = textView;
    }

    /**
     * Labels the rate button: no stars reads "No thanks" (RateUsListener then only closes),
     * any stars read "Rate".
     */
    @Override
    public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
        textView.setText(rating > 0 ? R.string.rate_text : R.string.rate_no_thanks);
    }
}

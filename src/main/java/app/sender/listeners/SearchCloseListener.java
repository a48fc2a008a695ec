/*
 * Leaves search mode. It swaps the search area out for the main area, empties the query, hides the
 * keyboard and clears the result list, so the next search starts from nothing.
 */
package app.sender.listeners;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchCloseListener implements View.OnClickListener {
    public final SolSenderActivity activity;

    @Override
    public final void onClick(View v) {
        SolSenderActivity activity = this.activity;
        int defaultZero = SolSenderActivity.defaultZero;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            activity.findViewById(R.id.searchArea).setVisibility(View.GONE);
            activity.findViewById(R.id.mainArea).setVisibility(View.VISIBLE);
            activity.getSearchEditText().getText().clear();

            activity.hideKeyboard();
            // Results are cleared before setupSearchAdapter runs, so it works with an empty
            // searchResults. Any exception in these steps is swallowed and can leave the screen
            // partly switched.
            activity.searchResults.clear();
            activity.setupSearchAdapter();

        } catch (Exception exception) {
        }
    }

    public SearchCloseListener(SolSenderActivity activity) {
        this.activity = activity;
    }
}

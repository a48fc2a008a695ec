/*
 * Click handler that makes the history screen act as if back were pressed, by calling
 * onBackPressed on the SolHistoryMain it was built with.
 */
package app.history.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.SolHistoryMain;


public final class BackPressListener implements View.OnClickListener {
    public final SolHistoryMain historyActivity;

    public BackPressListener(SolHistoryMain solHistoryMain) {
        this.historyActivity = solHistoryMain;
    }

    @Override
    public final void onClick(View view) {
        SolHistoryMain solHistoryMain = this.historyActivity;
        int initialIndex = SolHistoryMain.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(solHistoryMain, "this$0");
        solHistoryMain.onBackPressed();
    }
}

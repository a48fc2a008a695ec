/*
 * Observes a Boolean back-navigation flag for the history screen. A true value calls onBackPressed
 * on SolHistoryMain and then resets the flag through the view model; false does nothing.
 */
package app.history.ui;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AlbumViewModel;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.SolHistoryMain;

import androidx.lifecycle.Observer;


public final class HistoryObserver implements Observer {
    public final SolHistoryMain historyActivity;

    public HistoryObserver(SolHistoryMain solHistoryMain) {
        this.historyActivity = solHistoryMain;
    }

    @Override
    public final void onChanged(Object obj) {
        SolHistoryMain solHistoryMain = this.historyActivity;
        Boolean bool = (Boolean) obj;
        int initialIndex = SolHistoryMain.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(solHistoryMain, "this$0");
        // A null emission makes this check throw before any navigation.
        Intrinsics.checkNotNullExpressionValue(bool, "items");
        if (bool.booleanValue()) {
            solHistoryMain.onBackPressed();
            AlbumViewModel albumViewModel = solHistoryMain.viewModel;
            if (albumViewModel != null) {
                // Reset after navigating, so the flag reads false once the request has been
                // handled.
                albumViewModel.setBackPressed(false);
            } else {
                // Reaching here means onBackPressed has already run but the flag cannot be reset.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }
}

/*
 * Runs a file search over the activity's allFiles each time the search text changes, as a
 * coroutine job started through SearchUiTask. Only afterTextChanged does work; the other two
 * callbacks just log.
 */
package app.sender.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;


public final class SearchTextWatcher implements TextWatcher {
    public final SolSenderActivity activity;
    /**
     * Job of the most recent search, null before the first keystroke; kept so it can be cancelled
     * and passed to the next launch.
     */
    private kotlinx.coroutines.Job lastSearch;

    @Override
    public void afterTextChanged(Editable s) {
        Log.i("searchLogCat", "eventBusImage: 333 ");
        SolSenderActivity activity = this.activity;
        // a new keystroke stops the search still running for the previous text; the new one waits
        // for it to end
        if (lastSearch != null) lastSearch.cancel(null);
        SearchTask searchTask = new SearchTask(activity, activity.allFiles, String.valueOf(s));
        // The job returned by launch is stored both on the task and as lastSearch, so the next
        // keystroke can reach it.
        searchTask.scope = new SearchUiTask(searchTask).launch(lastSearch);
        lastSearch = searchTask.scope;
    }

    public SearchTextWatcher(SolSenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence chars, int n, int n1, int n2) {
        Log.i("onTextChanged", "afterTextChanged: beforeTextChanged  ");
    }

    @Override
    public void onTextChanged(CharSequence chars, int n, int n1, int n2) {
        Log.i("onTextChanged", "afterTextChanged: onTextChanged ");
    }
}

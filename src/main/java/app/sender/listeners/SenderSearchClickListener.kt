/*
 * Switches the sender screen into search mode: it hides the main area, shows the search area and
 * keeps the results list hidden until a search runs. It then focuses the search field and asks for
 * the soft keyboard. Any exception is swallowed, so a missing view leaves the screen partly
 * switched.
 */
package app.sender.listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity

class SenderSearchClickListener(private val activity: SolSenderActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        try {
            activity.findViewById<RelativeLayout>(R.id.mainArea)
                .setVisibility(View.GONE)
            activity.findViewById<RelativeLayout>(R.id.searchArea)
                .setVisibility(View.VISIBLE)
            activity.searchRecyclerView.setVisibility(View.GONE)
            // Focus comes first because the input method shows the keyboard for the focused field;
            // SHOW_IMPLICIT is only a request the system may ignore.
            activity.searchEditText.requestFocus()
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(activity.searchEditText, InputMethodManager.SHOW_IMPLICIT)
        } catch (_: java.lang.Exception) {
        }
    }
}

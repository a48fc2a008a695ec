/*
 * Makes pendingItems the whole selection while RefreshAudioSelectCoroutine runs on the IO
 * dispatcher, with unselectedAudios held back until it returns. After that the held-back items are
 * restored, the select-all icon is set and the list is redrawn. An AdProgressHider is then posted
 * to run one second later.
 */
package app.audio.fragment

import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshAudioSelectCoroutine2 (
    private val companion: AudioSelectHolder
) {

    suspend fun execute() {

        try {
            companion.selectedItems = ArrayList(companion.pendingItems)
            // The snapshot is needed because unselectedAudios is emptied just below and refilled
            // from checkedItems after the IO step.
            companion.checkedItems = ArrayList(companion.activity.unselectedAudios)
            companion.activity.selectedAudios.clear()
            companion.activity.selectedAudios.addAll(companion.selectedItems)
            companion.activity.unselectedAudios.clear()

        } catch (e: Exception) {

        }


        withContext(Dispatchers.IO)
        {
            RefreshAudioSelectCoroutine(companion).execute()
        }

        try {
            companion.activity.unselectedAudios.addAll(companion.checkedItems)

            var url = R.drawable.solunselected_ico
            // The icon shows as selected only when the counts match, for example 30 selected out
            // of 30.
            if (companion.activity.selectedAudios.size == companion.activity.allAudios.size) {
                url = R.drawable.solselected_ico
            }
            Glide.with(companion.activity).load(url)
                .apply(companion.activity.glideOptions)
                .into(companion.activity.selectAllButton)
            // The tag stores which drawable id is showing on the button.
            companion.activity.selectAllButton.tag = url
            companion.activity.adapter.notifyDataSetChanged()
            companion.activity.threadHandler.postDelayed( AdProgressHider(companion),1000)
        } catch (e: Exception) {
        }
    }
}

package app.audio.fragment

import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import e.c.a.b_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshAudioSelectCoroutine2 (
    private val companion: AudioSelectHolder
) {

    suspend fun execute() {

        try {
            // Copies are taken so the lists can be cleared and refilled without losing the saved
            // items.
            companion.selectedItems = ArrayList(companion.solImgModel)
            companion.checkedItems = ArrayList(companion.activity.unselectedAudios)
            companion.activity.selectedAudios.clear()
            companion.activity.selectedAudios.addAll(companion.selectedItems)
            companion.activity.unselectedAudios.clear()

        } catch (e: Exception) {

        }


        withContext(Dispatchers.IO)
        {
            RefreshAudioSelectCoroutine(companion)
        }

        try {
            // Restores the unselected items cleared before the IO step.
            companion.activity.unselectedAudios.addAll(companion.checkedItems)

            var url = R.drawable.solunselected_ico
            // The select-all icon shows selected only when every audio is selected. The tag stores
            // the chosen drawable id.
            if (companion.activity.selectedAudios.size == companion.activity.allAudios.size) {
                url = R.drawable.solselected_ico
            }
            b_2.f(companion.activity).m(url)
                .a(companion.activity.glideOptions)
                .y(companion.activity.selectAllButton)
            companion.activity.selectAllButton.tag = url
            companion.activity.adapter.a_3.b()
            companion.activity.threadHandler.postDelayed( AdProgressHider(companion),1000)
        } catch (e: Exception) {
        }
    }
}

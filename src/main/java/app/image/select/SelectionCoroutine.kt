package app.image.select

import android.util.Log
import app.transfer.share.DateItem
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectionCoroutine(
    private val companion: ImageSelectState
) {

    /**
     * The deselected items are moved aside and the list is cleared while the IO phase runs. They
     * are appended back afterwards.
     */
    suspend fun invokeSuspend() {
        try {
            companion.selectedImages =
                java.util.ArrayList<ImageItem>(companion.activity.deselectedItems)
            companion.activity.deselectedItems.clear()
        } catch (e: java.lang.Exception) {
        }


        withContext(Dispatchers.IO) {
            NestedSelectCoroutine(companion)
        }

        try {
            // Appends after anything added to deselectedItems during the IO phase.
            companion.activity.deselectedItems.addAll(companion.selectedImages)

            Log.i(
                "checkSelectSize", "doInBackground: nestedddd " +
                        companion.activity.selectedItems.size + "    " +
                        (companion.solDateList[0] as DateItem).maxCount + "    " +
                        companion.activity.deselectedItems.size + "    " +
                        companion.allImageList.size + "     "
            )
            // This counts as all selected when selectedItems equals the total minus the first
            // DateItem's maxCount. For example, 100 entries with maxCount 5 needs 95. If
            // solDateList is empty, this throws and skips the icon, the adapter call and the
            // posted task.
            if (companion.activity.selectedItems.size == companion.allImageList.size - (companion.solDateList[0] as DateItem).maxCount) {
                e.c.a.b_2.f(companion.activity).m(R.drawable.solselected_ico)
                    .a(companion.activity.requestOptions)
                    .y(companion.activity.selectAll)
                companion.activity.selectAll
                    .setTag(R.drawable.solselected_ico)
            } else {
                e.c.a.b_2.f(companion.activity).m(R.drawable.solunselected_ico)
                    .a(companion.activity.requestOptions)
                    .y(companion.activity.selectAll)

                companion.activity.selectAll
                    .setTag(R.drawable.solunselected_ico)
            }

            companion.activity.imageAdapter.a_3.b()

            // Runs ResultUpdateTask on threadHandler after 1000 ms.
            companion.activity.threadHandler.postDelayed(ResultUpdateTask(companion), 1000)
        } catch (e: java.lang.Exception) {


        }

    }
}

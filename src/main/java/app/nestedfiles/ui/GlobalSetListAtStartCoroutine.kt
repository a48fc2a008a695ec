package app.nestedfiles.ui

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GlobalSetListAtStartCoroutine(private val owner: FileScope) {

    suspend fun execute() {

        // The loading view stays up and the content stays disabled until the reset returns. If the
        // reset throws, they are not restored.
        try {
            val binding = owner.activity.binding
            binding.loadingView.visibility = View.VISIBLE
            binding.contentView.isEnabled = false
        } catch (_: Exception) {
        }

        withContext(Dispatchers.IO) {
            ResetSelectionCoroutine(owner).execute()
        }

        try {
            val binding = owner.activity.binding
            binding.loadingView.visibility = View.GONE
            binding.contentView.isEnabled = true
        } catch (_: Exception) {
        }
    }
}

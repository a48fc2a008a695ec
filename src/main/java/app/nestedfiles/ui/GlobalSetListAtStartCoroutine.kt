package app.nestedfiles.ui

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class GlobalSetListAtStartCoroutine(private val owner: FileScope) {
    constructor(owner: FileScope, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(owner)

    /** Runs execute() on its scope; this is what the Java caller launches. */
    fun launch(): Job = owner.launch { execute() }

    suspend fun execute() {

        // The loading view stays up and the content stays disabled until the reset returns. If the
        // reset throws, they are not restored.
        try {
            val binding = owner.context.binding
            binding.loadingProgress.visibility = View.VISIBLE
            binding.mainFilesLin.isEnabled = false
        } catch (_: Exception) {
        }

        withContext(Dispatchers.IO) {
            ResetSelectionCoroutine(owner).execute()
        }

        try {
            val binding = owner.context.binding
            binding.loadingProgress.visibility = View.GONE
            binding.mainFilesLin.isEnabled = true
        } catch (_: Exception) {
        }
    }
}

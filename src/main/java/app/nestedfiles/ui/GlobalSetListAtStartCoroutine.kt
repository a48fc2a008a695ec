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

// FileScope keeps its fragment in context; the binding names the progress bar loadingProgress and
// the content row mainFilesLin.
private val FileScope.activity get() = context
private val app.databinding.ElevenFilesBinding.loadingView get() = loadingProgress
private val app.databinding.ElevenFilesBinding.contentView get() = mainFilesLin

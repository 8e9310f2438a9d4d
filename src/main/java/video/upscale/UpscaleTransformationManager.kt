/*
 * Keeps a live map of video upscale states built from the saved-content repository and counts the
 * ones that are running. The map is collected in the manager's own scope from construction on, so
 * it can be read at once and starts empty. The manager also registers with the process lifecycle,
 * but its start and stop callbacks do nothing.
 */
package video.upscale

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import analytics2.Analytics
import app.runtime.ContextCache
import app.content.model.ContentType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.usage.MivoViaUsageManager as PhotoMultiHandler
import td.MivoViaDirections
import kotlinx.coroutines.CoroutineScope

class UpscaleTransformationManager(
    val context: Context,
    ioDispatcher: CoroutineDispatcher,
    analytics: Analytics,
    val savedContentRepository: MivoViaDirections,
    transformationNotificationManager: ContextCache,
    videoUpscaleUsageManager: PhotoMultiHandler
) : DefaultLifecycleObserver {
    val scope: CoroutineScope = CoroutineScope(Job() + ioDispatcher)
    val transformationStates: StateFlow<Map<*, VideoUpscaleTransformationState>>

    init {
        LinkedHashSet<Any>()
        // Collection starts at once and lasts as long as the scope. The query runs on the
        // repository's dispatcher, while the mapping runs on ioDispatcher.
        transformationStates = savedContentRepository.observe(ContentType.VIDEO)
            .flowOn(savedContentRepository.dispatcher)
            .map { rows -> VideoUpscaleStates.of(rows) }
            .stateIn(scope, SharingStarted.Eagerly, emptyMap())
        // addObserver on a lifecycle registry must run on the main thread, so the manager has to
        // be constructed there.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    fun countActiveTransformations(): Int {
        // Reads only the current snapshot, so the count is 0 until the repository's first emission
        // arrives.
        return transformationStates.value.values.count { state ->
            state.isRunning
        }
    }
}

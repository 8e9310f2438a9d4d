package video.upscale

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import analytics2.Analytics
import app.mivovia.edit.FlowWrapper
import app.runtime.ContextCache
import oq.CoroutineDispatcher
import oq.CoroutineLauncher
import app.content.actions.ParamHolder
import app.content.actions.SavedContentQuery
import photo.PhotoMultiHandler
import app.support.ClassReferences
import app.boost.coroutine.BoostSuspendLambda
import app.photo.coroutines.FlowFactory
import app.photo.coroutines.PremiumStateFlow
import app.photo.coroutines.SharingPolicy
import td.MivoViaDirections
import tq.CoroutineScope

/**
 * Keeps one state per transformation, derived from the saved_content table, and observes the
 * process lifecycle.
 */
class UpscaleTransformationManager(
    val context: Context,
    ioDispatcher: CoroutineDispatcher,
    analytics: Analytics,
    val savedContentRepository: MivoViaDirections,
    transformationNotificationManager: ContextCache,
    videoUpscaleUsageManager: PhotoMultiHandler
) : DefaultLifecycleObserver {
    /**
     * The scope has its own Job, so its coroutines do not end with any caller's scope.
     */
    val scope: CoroutineScope = CoroutineLauncher.scopeOf(CoroutineLauncher.newJob() + ioDispatcher)
    val transformationStates: PremiumStateFlow<Map<*, VideoUpscaleTransformationState>>

    init {
        LinkedHashSet<Any>()
        val paramHolder = savedContentRepository.repository as ParamHolder
        // EAGERLY starts collecting in scope right away. Until the first query result arrives,
        // value is the empty map. The query runs again whenever saved_content changes.
        transformationStates = FlowFactory.stateIn(
            FlowWrapper(
                10,
                FlowFactory.onDispatcher(
                    ClassReferences.createFlow(
                        database = paramHolder.database,
                        inTransaction = false,
                        tableNames = arrayOf("saved_content"),
                        block = SavedContentQuery(paramHolder, 6)
                    ),
                    savedContentRepository.ioDispatcher as CoroutineDispatcher
                ),
                this
            ),
            scope,
            SharingPolicy.EAGERLY,
            emptyMap()
        )
        // ProcessLifecycleOwner accepts observers only on the main thread, so this class must be
        // constructed there.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        CoroutineLauncher.launch(scope, null, null, BoostSuspendLambda(13, this, null), 3)
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * Returns 0 before the first query result, because the initial value is empty.
     */
    fun countActiveTransformations(): Int {
        return transformationStates.value.values.count { state ->
            state.isRunning
        }
    }
}

package ads

import kotlinx.coroutines.CoroutineScope

/** Runs [controller]'s start-up work (the merged body 19 runs it on the controller's dispatcher). */
class StartupTask(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val controller: StartupAdsController,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.prepare()
    }
}

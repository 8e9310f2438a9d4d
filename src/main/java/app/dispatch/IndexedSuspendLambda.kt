package app.dispatch

import kotlinx.coroutines.CoroutineScope

/**
 * The share view model's IO work that SuspendBlock kind 18 runs ([kind] 12, on [owner]). Its
 * first-commit view model (app/share/ShareViewModel.kt) is out and no caller shows what the work
 * does, so each kind throws.
 */
class IndexedSuspendLambda(
    private val kind: Int,
    @Suppress("unused") private val owner: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        throw IllegalArgumentException("IndexedSuspendLambda kind $kind")
    }
}

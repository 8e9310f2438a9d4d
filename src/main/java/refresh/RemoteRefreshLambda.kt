package refresh

import kotlinx.coroutines.CoroutineScope
import paged.RefreshCoordinator

/** Runs [coordinator]'s boundary loads (launched by the merged task 27 after a refresh). */
class RemoteRefreshLambda(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val coordinator: RefreshCoordinator,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coordinator.loadBoundaries()
    }
}

@file:OptIn(androidx.paging.ExperimentalPagingApi::class)
package paged

import kotlinx.coroutines.CoroutineScope

/**
 * Runs a RemoteMediator's loads (the merged tasks 24 and 27): [initialize] asks the mediator whether
 * to refresh first; a refresh runs through [runningTasks] and, when it asks for more, the boundary
 * loads are launched in [scope].
 */
interface RefreshCoordinator {
    val scope: CoroutineScope
    val runningTasks: TaskRunner

    suspend fun initialize(): InitAction

    /** Runs the pending refresh; true when boundary loads should follow. */
    suspend fun refresh(): Boolean

    /** Loads at the list's ends. */
    suspend fun loadBoundaries()

    /** Runs one load at a time; a higher [priority] cancels a running lower one. */
    fun interface TaskRunner {
        suspend fun runTask(priority: Int, block: suspend () -> Unit)
    }
}

package tasks

import kotlin.jvm.internal.Ref
import paged.RefreshCoordinator

/** Runs [coordinator]'s pending refresh and records in [followUp] whether boundary loads should follow. */
class InitializeTask(
    private val coordinator: RefreshCoordinator,
    private val followUp: Ref.BooleanRef,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        followUp.element = coordinator.refresh()
    }
}

package actions

import app.home.HomeViewModel

/**
 * A collector of home's flows (app/home/MediaRefreshAction kind 1), by [kind]: kind 4 shows each new count as the
 * Me tab's badge.
 */
class ApplicationToolCheck(
    private val kind: Int,
    private val owner: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (Int) -> Unit {
    override suspend fun invoke(count: Int) {
        owner.meBadgeState.value = count
    }
}

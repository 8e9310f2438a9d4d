package app.dispatch

import kotlinx.coroutines.CoroutineScope

/**
 * The block that SuspendBlock kind 22 hands a nav host's scheduler ([kind] 8, on [owner]). Nothing
 * starts that kind yet and no caller shows what the block does, so each kind throws.
 */
class DispatchSuspendBlock(
    private val kind: Int,
    @Suppress("unused") private val owner: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        throw IllegalArgumentException("DispatchSuspendBlock kind $kind")
    }
}

package limits

import kotlinx.coroutines.CoroutineScope

/** Loads the limit screen's offer of [kind] (see [LimitScreenViewModel]). */
class LimitScreenTask(
    private val model: LimitScreenViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.loadOffer(kind)
}

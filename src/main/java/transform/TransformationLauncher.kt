package transform

import kotlinx.coroutines.CoroutineScope

/**
 * Starts server transformations by id in [scope]; [isPremium] tells whether the user may run the
 * premium ones.
 */
class TransformationLauncher(
    val scope: CoroutineScope,
    private val premium: () -> Boolean,
    private val start: suspend (String) -> Unit,
) {
    fun isPremium(): Boolean = premium()

    suspend fun launch(transformationId: String) = start(transformationId)
}

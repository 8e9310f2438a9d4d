@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.presets

import app.sheet.PresetRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Shows [tooltip] (ActionRunner kind 18 launches it). */
class PresetTask(
    private val tooltip: PresetRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tooltip.show()
    }
}

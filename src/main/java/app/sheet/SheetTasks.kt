@file:OptIn(ExperimentalMaterial3Api::class)

// The material3 bottom sheet under the names the ActionRunners' kinds use, and the task they launch.
package app.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

typealias SheetController = SheetState
typealias SheetPosition = SheetValue
/** app.camera.ActionRunner's name of the task (kind 18: kind 0 and kind 1). */
typealias SheetStateTask = SheetExpandTask

/**
 * Moves [sheet]: to its partially expanded position (kind 7: the drag handle's "collapse"; kind 0: a back press on
 * the expanded modal sheet), hidden (kind 1: the modal sheet dismissed), else expanded.
 */
class SheetExpandTask(
    private val sheet: SheetController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0, 7 -> sheet.partialExpand()
            1 -> sheet.hide()
            else -> sheet.expand()
        }
    }
}

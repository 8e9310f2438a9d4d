@file:OptIn(ExperimentalMaterial3Api::class)

// The material3 bottom sheet under the names ActionRunner's kind 15 uses, and the task it launches.
package app.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

typealias SheetController = SheetState
typealias SheetPosition = SheetValue

/** Moves [sheet] to its partially expanded position (kind 7: the drag handle's "collapse"). */
class SheetExpandTask(
    private val sheet: SheetController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 7) sheet.partialExpand() else sheet.expand()
    }
}

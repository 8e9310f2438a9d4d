// Library and app members under the names app.beforeafter.ActionRunner's kinds call them by.
@file:OptIn(ExperimentalMaterial3Api::class)

package app.beforeafter

import analytics.AnalyticsEvent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavHostController
import app.analytics.remoteconfig.AnalyticsDispatcher
import app.sheet.SheetStates
import camera.zoom.PurchaseNavigator

/** The draw scope's canvas (kind 1). */
val ContentDrawScope.canvasScope: DrawContext get() = drawContext

/** The canvas size (kind 1). */
fun DrawContext.size(): Size = size

/** The sheet's drag state as kind 15 asks it (confirmChange: whether the sheet accepts a value). */
val SheetState.draggableState: SheetDragState get() = SheetDragState(SheetStates.confirmChange(this))

class SheetDragState(val confirmChange: (SheetValue) -> Boolean)

/** Leaves the screen on top (kind 14). */
fun NavHostController.popScreen() = popBackStack()

/** The analytics the purchase screens log to (kind 17). */
val PurchaseNavigator.tracker get() = analytics

/** Logs [event] (kind 19). */
fun AnalyticsDispatcher.log(event: AnalyticsEvent) = logAnalyticsEvent(event)

/** Sizes held in state, packed as IntSize packs them (width in the high 32 bits). */
object StringFormatter {
    /** The packed size [state] holds (an IntSize). */
    @JvmStatic
    fun packedSize(state: MutableState<*>): Long {
        val size = state.value as IntSize
        return (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
    }
}

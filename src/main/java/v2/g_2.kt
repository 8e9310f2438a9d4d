// The bottom-sheet layout of the sheet navigation library (not served) under the shrunk name appNavHost calls:
// the content, with the navigator's top sheet drawn over it (overlaynav.OverlayNavigator's stand-in sheet).
package v2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.home.compose.composedValue

object g_2 {
    /** The sheet's shape and scrim colour go to the sheet; its gestures, elevation and colours are the stand-in's own. */
    @JvmStatic
    fun a(
        navigator: e_2, modifier: Modifier?, sheetGesturesEnabled: Boolean, sheetShape: Shape, sheetElevation: Float,
        sheetBackgroundColor: Long, sheetContentColor: Long, scrimColor: Long, content: Any, composer: Composer, changed: Int,
    ) = composedValue(composer) {
        lambdas.asComposable<@Composable () -> Unit>(content)()
        navigator.Sheet(sheetShape, Color(scrimColor.toULong()))
    }
}

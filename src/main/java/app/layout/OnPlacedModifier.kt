// Compose's onPlaced under the name the trimmer's time label (StatusLabelContent) calls.
package app.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced

object OnPlacedModifier {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun apply(modifier: Modifier, onPlaced: Function1<*, *>): Modifier = modifier.onPlaced(onPlaced as (LayoutCoordinates) -> Unit)
}

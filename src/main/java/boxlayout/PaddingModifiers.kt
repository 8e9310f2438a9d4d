// Compose foundation's padding as the lowered home tool tiles call it (sizes in dp).
package boxlayout

import androidx.compose.ui.Modifier

object PaddingModifiers {
    /** padding(start, top, end, bottom); mask bit n leaves the n-th side at 0. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        app.layout.ColumnSpacing.padding(modifier, start, top, end, bottom, mask)
}

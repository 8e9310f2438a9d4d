package app.presets.ui

import androidx.compose.ui.geometry.Offset

/** The tool sheets' helpers that the drawing code calls. */
object ToolSheets {
    /** The offset ([x], [y]) packed as Offset holds it. */
    @JvmStatic
    fun offset(x: Float, y: Float): Long = Offset(x, y).packedValue
}

package app.canvas

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import app.drawing.ContentDrawer

object DrawUtils {
    /**
     * Compose's DrawScope.drawLine from [start] to [end] (each packed: x's float bits high, y's low), [width] wide at
     * [alpha]; [defaults] (the lowered call's mask) leaves the rest at the library's defaults.
     */
    @JvmStatic
    fun drawLine(drawer: ContentDrawer, brush: Brush, start: Long, end: Long, width: Float, alpha: Float, @Suppress("UNUSED_PARAMETER") defaults: Int) {
        drawer.scope.drawLine(brush, unpack(start), unpack(end), strokeWidth = width, alpha = alpha)
    }

    private fun unpack(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
}

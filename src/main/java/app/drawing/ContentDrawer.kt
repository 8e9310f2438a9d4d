package app.drawing

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

/** Compose's ContentDrawScope as ScreenEventHandler kind 4 (the text field's cursor) draws in it. */
class ContentDrawer(@JvmField val scope: ContentDrawScope) {
    fun drawContent() = scope.drawContent()

    fun toPx(value: Dp): Float = with(scope) { value.toPx() }

    /** The canvas, whose [size] the caller reads packed: the width's float bits high, the height's low. */
    val canvasScope: ContentDrawer get() = this

    fun size(): Long =
        (scope.size.width.toRawBits().toLong() shl 32) or (scope.size.height.toRawBits().toLong() and 0xFFFFFFFFL)
}

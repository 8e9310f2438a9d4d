package transform

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Vertical slide offsets of the screen transitions: the content is [offset] (of its height) below
 * its place; kind 3 where an entering screen starts, kind 4 where a leaving one ends.
 */
class ContentTransform(private val offset: Function1<*, *>, private val kind: Int) : (IntSize) -> IntOffset {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(size: IntSize): IntOffset = IntOffset(0, (offset as (Int) -> Int)(size.height))
}

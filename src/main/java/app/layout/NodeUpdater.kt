/*
 * A one-argument callback whose work depends on kind. Kinds 0 to 2 cast the argument to Painter
 * and place what items holds. Any other kind appends the argument, cast to String, to items. Kind
 * 0 reads each measured item's stored positions and visual offset, while kinds 1 and 2 put every
 * paint item at the origin.
 */
package app.layout

import app.density.IntOffset
import app.paint.PaintItem
import app.paint.Painter
import app.text.Checks

class NodeUpdater(
    private val kind: Int,
    private val items: ArrayList<Any?>,
) : (Any?) -> Unit {
    /**
     * If the argument has the wrong type for the chosen kind, the cast fails with
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
when (kind) {
    0 -> {
                val painter = p1 as Painter
                val size = items.size
                var i = 0
                while (i < size) {
                    (items[i] as MeasuredItem).apply {
                        val paintItems = paintItems
                        val relative = isRelative
                        // Int.MIN_VALUE marks an offset that has not been set yet, so placing
                        // before positioning is reported.
                        if (offset == Int.MIN_VALUE) {
                            Checks.fail("position() should be called first")
                        }
                        val itemCount = paintItems.size
                        var j = 0
                        while (j < itemCount) {
                            val paintable = paintItems[j] as PaintItem
                            // positions holds one x, y pair per paint item, so item j reads
                            // entries 2j and 2j+1.
                            val index = j * 2
                            val int = positions[index]
                            val i_3 = positions[index + 1]
                            // Pack the stored x/y pair into a single offset value.
                            val r = (int.toLong() shl 32) or (i_3.toLong() and 0x00000000ffffffffL)
                            val resolvedPosition = visualOffset
                            val intOffset = IntOffset.offsetBy(r, resolvedPosition)
                            if (relative) {
                                Painter.placeRelative(
                                    painter, paintable, intOffset
                                )
                            } else {
                                Painter.place(
                                    painter, paintable, intOffset
                                )
                            }
                            j++
                        }
                    }
                    i++
                }
            }
    1 -> {
                val painter = p1 as Painter
                val size = items.size
                var i = 0
                while (i < size) {
                    Painter.placeRelativeAt(painter, items[i] as PaintItem, 0, 0)
                    i++
                }
            }
    2 -> {
                val painter = p1 as Painter
                val size = items.size
                var i = 0
                while (i < size) {
                    Painter.placeAt(painter, items[i] as PaintItem, 0, 0)
                    i++
                }
            }
    else -> {
                items.add(p1 as String)
            }
}
    }
}

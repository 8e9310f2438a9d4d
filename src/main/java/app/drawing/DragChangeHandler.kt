/*
 * Turns pointer moves into a growing stroke by rebuilding the path held in pathState on every
 * change. The mapping helper returns a packed offset, which is split into two floats to give the
 * lineTo target. pathState is the only state carried between calls, and the ClickEvent argument is
 * never read.
 */
package app.drawing

import ao.computeTranslation
import app.beforeafter.scaleOffset
import app.dispatch.MutableState
import app.ui.helpers2.CommonUtils
import app.ui.purchase.PurchaseUi
import i4.PointerInputChange
import u3.ClickEvent
import v3.Path2
import v3.PathFactory

/**
 * Pointer handler that maps each change's position into path coordinates and extends the stroke to
 * there. The mode only picks the mapping helper; all four take the same arguments.
 */
class DragChangeHandler(
    private val origin: Long,
    private val zoom: Float,
    private val pivot: Long,
    private val extent: Long,
    private val pathState: MutableState<Path2?>,
    private val mode: Int
) : (PointerInputChange, ClickEvent) -> Unit {
    override fun invoke(change: PointerInputChange, event: ClickEvent) {
        when (mode) {
            0 -> {
                // Mode 0 maps with PurchaseUi.computeOffsetRatio. The result is a packed long: the
                // high 32 bits hold the x float bits and the low 32 bits hold the y float bits.
                val offset = PurchaseUi.computeOffsetRatio(
                    change.position.packedValue,
                    origin,
                    zoom,
                    pivot,
                    extent
                )
                // The state receives a new path object on every change rather than keeping the
                // same instance. When the state is null, only this lineTo is recorded.
                val path = PathFactory.create().apply {
                    // Copying the previous path first keeps every earlier segment of the stroke in
                    // the new object.
                    pathState.value?.let { Path2.addPath(this, it) }
                    // shr 32 then toInt extracts the x bits, and a plain toInt keeps the low 32
                    // bits for y. For example, an offset whose high half holds the bits of 12.5f
                    // and whose low half holds 40f draws to (12.5, 40).
                    lineTo(
                        Float.fromBits((offset shr 32).toInt()),
                        Float.fromBits(offset.toInt())
                    )
                }
                pathState.value = path
            }

            1 -> {
                // Mode 1 maps with CommonUtils.mapOffsetToImage; the path rebuild below is the
                // same as in mode 0.
                val offset = CommonUtils.mapOffsetToImage(
                    change.position.packedValue,
                    origin,
                    zoom,
                    pivot,
                    extent
                )
                val path = PathFactory.create().apply {
                    pathState.value?.let { Path2.addPath(this, it) }
                    lineTo(
                        Float.fromBits((offset shr 32).toInt()),
                        Float.fromBits(offset.toInt())
                    )
                }
                pathState.value = path
            }

            2 -> {
                // Mode 2 maps with computeTranslation, with the same rebuild as above.
                val offset = computeTranslation(
                    change.position.packedValue,
                    origin,
                    zoom,
                    pivot,
                    extent
                )
                val path = PathFactory.create().apply {
                    pathState.value?.let { Path2.addPath(this, it) }
                    lineTo(
                        Float.fromBits((offset shr 32).toInt()),
                        Float.fromBits(offset.toInt())
                    )
                }
                pathState.value = path
            }

            else -> {
                // Every other mode, including negative values, maps with scaleOffset.
                val offset = scaleOffset(
                    change.position.packedValue,
                    origin,
                    zoom,
                    pivot,
                    extent
                )
                val path = PathFactory.create().apply {
                    pathState.value?.let { Path2.addPath(this, it) }
                    lineTo(
                        Float.fromBits((offset shr 32).toInt()),
                        Float.fromBits(offset.toInt())
                    )
                }
                pathState.value = path
            }
        }
    }
}

/*
 * Adds to a shape path the part of a rectangle left of the x position in progress (variant 0) or
 * right of it (any other variant), taking width and height from the packed size; the layout
 * direction is unused.
 */
package app.player

import functions.arity.TripleArgFunction
import geometry.PackedSize
import graphics.PathImpl
import graphics.ShapePath
import runtime.LiveData
import unit.LayoutDirection

class EdgeShapeBuilder(private val progress: LiveData<Float>, private val variant: Int) : TripleArgFunction<ShapePath, PackedSize, LayoutDirection, Unit> {
    override fun invoke(shape: ShapePath, size: PackedSize, direction: LayoutDirection) {
        when (variant) {
            0 -> invoke0(shape, size)
            else -> invoke1(shape, size)
        }
    }

    // The packed size keeps the width in the high 32 bits and the height in the low 32 bits
    private fun invoke0(shape: ShapePath, size: PackedSize) {
        // No moveTo is issued, so the outline starts at the path's current point; when that is the
        // origin, size 200x40 with progress 50 gives (50,0), (50,40), (0,40), then closes.
        val position = progress.value
        val path = shape as PathImpl
        path.lineTo(position, 0.0f)
        path.lineTo(progress.value, Float.fromBits((size.packedValue and 0xffffffffL).toInt()))
        path.lineTo(0.0f, Float.fromBits((size.packedValue and 0xffffffffL).toInt()))
        path.close()
    }

    private fun invoke1(shape: ShapePath, size: PackedSize) {
        val position = progress.value
        val path = shape as PathImpl
        // With width 200, height 40 and progress 50 the outline is (50,0), (200,0), (200,40),
        // (50,40), then closed back to the start.
        path.moveTo(position, 0.0f)
        path.lineTo(Float.fromBits((size.packedValue shr 32).toInt()), 0.0f)
        val packed = size.packedValue
        val width = Float.fromBits((packed shr 32).toInt())
        val heightBits = (packed and 0xffffffffL).toInt()
        path.lineTo(width, Float.fromBits(heightBits))
        path.lineTo(progress.value, Float.fromBits(heightBits))
        path.close()
    }
}

/*
 * Turns an argument into a packed offset with index as y (variant 0) or as x (variants 2 and other
 * values), or for variant 1 throws an out-of-bounds error naming index; the argument is only
 * type-checked by its cast.
 */
package app.player

import ui.density.Density
import unit.PackedOffset

class OffsetProvider(private val index: Int, private val variant: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (variant) {
            0 -> return invoke0(obj)
            1 -> invoke1(obj)
            2 -> return invoke2(obj)
            else -> return invoke3(obj)
        }
    }

    // Packs x into the high 32 bits and y into the low 32 bits
    private fun invoke0(obj: Any?): PackedOffset {
        obj as Density
        // The mask keeps a negative index in the low half: index -1 packs to 0xffffffff, leaving x
        // at 0.
        val packed = (0L shl 32) or (index.toLong() and 0xffffffffL)
        return PackedOffset(packed)
    }

    private fun invoke1(obj: Any?): Nothing {
        obj as Int
        throw IndexOutOfBoundsException("Collection doesn't contain element at index $index.")
    }

    private fun invoke2(obj: Any?): PackedOffset {
        obj as Density
        // Shifting puts index in the high half with y 0: index 5 packs to 21474836480.
        val packed = (index.toLong() shl 32) or (0L and 0xffffffffL)
        return PackedOffset(packed)
    }

    private fun invoke3(obj: Any?): PackedOffset {
        obj as Density
        val packed = (index.toLong() shl 32) or (0L and 0xffffffffL)
        return PackedOffset(packed)
    }
}

// Compose's sp sizes under the shrunk name the lowered text calls.
package app.encoding

object d_2 {
    /** [value].sp, packed as Compose packs a TextUnit. */
    @JvmStatic
    fun k0(value: Int): Long = AbstractEncoder.toPackedInt(value)
}

// The shrinker's comparison of an unboxed enum value, under its shrunk name.
package camera.zoom

object y_2 {
    /** True when the unboxed enum [value] is the constant [ordinal] stands for. */
    @JvmStatic
    fun b(value: Int, ordinal: Int): Boolean = value == ordinal
}

// Float helpers of the layout values (dp sizes) that the tree's value classes compare and print.
package ui.density

object FloatUtils {
    /** The two sizes are the same within a float's rounding. */
    @JvmStatic
    fun equalsWithinEpsilon(first: Float, second: Float): Boolean = Math.abs(first - second) <= 1e-6f || first.compareTo(second) == 0

    @JvmStatic
    fun floatToString(value: Float): String = value.toString()
}

// Text sizes as the lowered home tooltip passes them (packed, see app.support.textUnitOf).
package util

object Helpers {
    /** [value].sp, packed. */
    @JvmStatic
    fun sp(value: Int): Long = units.Units.sp(value)
}

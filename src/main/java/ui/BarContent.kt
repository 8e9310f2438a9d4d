// The text size the slot bodies (app.coroutines.ToolSlotContent) read under this name.
package ui

import units.Units

object BarContent {
    /** [value].sp, packed. */
    @JvmStatic
    fun fontSize(value: Int): Long = Units.sp(value)
}

package unit

import androidx.compose.ui.unit.TextUnit

object TextUnits {
    val UNSPECIFIED: TextUnit = TextUnit.Unspecified

    /** Whether [first] and [second] are the same text unit. */
    @JvmStatic
    fun same(first: TextUnit, second: TextUnit): Boolean = first == second
}

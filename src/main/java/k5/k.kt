// Compose's TextAlign under the shrunk name the lowered code calls.
package k5

import androidx.compose.ui.text.style.TextAlign

/** The TextAlign of int value [value] (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
fun k(value: Int): TextAlign = TextAlign.values().firstOrNull { it.hashCode() == value } ?: TextAlign.Unspecified

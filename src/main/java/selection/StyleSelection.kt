package selection

import androidx.compose.runtime.Immutable

/** The chosen style of the AI style screen, by its index in the screen's list. */
@Immutable
data class StyleSelection(val index: Int)
